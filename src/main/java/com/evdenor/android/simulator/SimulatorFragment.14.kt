package com.evdenor.android.simulator

/**
 * Substring checks, so combined labels like "LB/DL" also match.
 */
fun isIDPPosition(positions : String) : Boolean {

    // "S" is compared whole, since as a substring it would match any position containing that
    // letter.
    return positions.contains("DB") || positions.contains("IDP") ||
            positions.contains("DL") || positions.contains("LB") ||
            positions.contains("DE") || positions.contains("DT") ||
            positions.contains("CB") || positions == "S"

}

fun isDLTypePosition(pos : String) : Boolean {
    return pos == "DL" || pos == "DT/DE" || pos == "DE" || pos == "DT"
}

fun isDBTypePosition(pos: String) : Boolean {
    return pos == "DB" || pos == "CB/S" || "S" == pos || "SS" == pos || "FS" == pos || "CB" == pos
}

fun isLBTypePosition(pos: String) : Boolean {
    return pos == "LB" || pos == "OLB" || "MLB" == pos
}
