/*
 * Declares ListTransportsList, an empty class with no properties or methods.
 */
package com.melvilio.elzajeeldz.model.transport

class ListTransportsList {
}
