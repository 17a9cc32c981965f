package model.settings

/**
 * One interface choice: its name under each language code ("in" is held as ind) and its image.
 */
class SettingsInterfaces(val image: String, val ar: String, val en: String, val es: String, val fr: String, val pt: String, val zh: String, val hi: String, val fa: String, val it: String, val vi: String, val jv: String, val pa: String, val bn: String, val ru: String, val ja: String, val tr: String, val de: String, val ps: String, val ur: String, val ms: String, val ind: String, val uk: String, val am: String, val sw: String, val ko: String, val pl: String, val sq: String, val el: String, val th: String, val ta: String, val te: String, val mr: String) {
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")
}
