/*
 * Declares TransportListItem, a class with no members, state or behavior.
 */
package com.melvilio.elzajeeldz.recyclerview.transport

class TransportListItem {

}
