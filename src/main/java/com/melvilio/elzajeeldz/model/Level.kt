/*
 * Holds eleven integer counters, one per category such as products, animals or transport.
 */
package com.melvilio.elzajeeldz.model

/**
 * Each counter defaults to 0, so any category not passed reads as zero.
 */
class Level (val products: Int = 0,
             val animals: Int = 0,
             val health: Int = 0,
             val nurseries: Int = 0,
             val industry: Int = 0,
             val marketplace: Int = 0,
             val realEstate: Int = 0,
             val tourist: Int = 0,
             val transport: Int = 0,
             val visitCard: Int = 0,
             val services: Int = 0)
