/*
 * Bundles seller contact text with an Int image; all three are required.
 */
package com.melvilio.elzajeeldz.model

class SellerContactInformation (val en :String, val valString :String, val image :Int)
