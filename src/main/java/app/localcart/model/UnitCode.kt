package app.localcart.model

/**
 * The units a catalog item is sold in, under the codes the server uses. The weighed and measured
 * small units (g, ml) come at ordinals 1 and 3.
 */
enum class UnitCode(val code: String, val label: String) {
    KG("kg", "kg"),
    G("g", "g"),
    LITRE("litre", "litre"),
    ML("ml", "ml"),
    PIECE("piece", "piece"),
    DOZEN("dozen", "dozen"),
    PACKET("packet", "packet");

    companion object {
        /** The unit with [code]; an unknown code reads as a piece. */
        fun parse(code: String?): UnitCode = entries.firstOrNull { it.code == code } ?: PIECE

        fun fromCode(code: String?): UnitCode = parse(code)
    }
}

/** The other names the screens use for the unit. */
typealias SaleUnit = UnitCode
typealias UnitType = UnitCode
