/*
 * Declares an empty class that has no members, constructor parameters or behavior.
 */
package com.melvilio.elzajeeldz.recyclerview.industry

class IndustryInformationListItem
