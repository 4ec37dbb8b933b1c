/*
 * Describes a menu entry with a display name, a URL and an optional image, target and connection
 * flag. Two cells are equal exactly when their targets are equal.
 */
package com.pritalia.datas.bean

import android.content.Context
import com.pritalia.R

data class MenuItemCell(
    val genericName: String,
    val name: String,
    val url: String,
    val image: String?,
    val target: String?,
    val needConnection: Boolean?
) {
    /**
     * The target argument goes only into the URL, giving the app scheme followed by
     * "://menu?target=" and the target. The target property itself stays null.
     */
    constructor(c: Context, target: String, nameResource: Int, needConnection: Boolean) : this(
        "",
        c.resources.getString(nameResource),
        c.resources.getString(R.string.app_scheme) + "://menu?target=" + target,
        null,
        null,
        needConnection
    )

    /**
     * Splits url on "=" and returns the third piece, so "a=b=c" gives "c". A url with fewer than
     * two "=" signs gives an empty string.
     */
    var details: () -> String = {
        val list = url.split("=")
        if (list.size >= 3) list[2]
        else ""
    }

    /**
     * Only target counts here, so cells built by the resource constructor all have a null target
     * and are all equal to each other.
     */
    override fun hashCode(): Int {
        return target.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MenuItemCell

        if (target != other.target) return false

        return true
    }
}
