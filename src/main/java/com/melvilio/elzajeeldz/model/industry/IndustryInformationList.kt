/*
 * Declares one class holding no properties, methods or state.
 */
package com.melvilio.elzajeeldz.model.industry

/**
 * Only the implicit no-argument constructor exists.
 */
class IndustryInformationList
