/*
 * Adds View, Bitmap and TextView helpers for the soft keyboard, localized text, rounded bitmaps
 * and a new-item label. Text lookup tries the shared ProxyClient.centerLexical first and falls
 * back to Android string resources looked up by name.
 */
package com.pritalia.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.pritalia.R
import com.pritalia.ui.utils.StringUtils
import com.prinedor.proxyclient.ProxyClient

fun View.showKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    requestFocus()
    inputMethodManager.showSoftInput(this, 0)
}

/**
 * Returns the result of hideSoftInputFromWindow. A RuntimeException from the lookup or the call
 * gives false instead of propagating.
 */
fun View.hideKeyboard(): Boolean {
    return try {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    } catch (ignored: RuntimeException) {
        false
    }
}

fun View.getString(key: String, vararg formatArgs: Any): String {
    val centerLexical = ProxyClient.centerLexical
    return if (centerLexical != null) {
        val text = centerLexical.get(key)
        return if (text != null) {
            // Escape lone '%' characters so they are not treated as format specifiers
            val formattedText = text.replace("%%|%(?![0-9sd])".toRegex(), "%%")
            // For example, "50% off %s" becomes "50%% off %s", which with "today" yields "50% off
            // today"; "%%", "%d" and "%1$s" are left unchanged.
            String.format(formattedText, *formatArgs)
        } else {
            getResourceString(key, *formatArgs)
        }
    } else {
        getResourceString(key, *formatArgs)
    }
}

fun View.getResourceString(stringResId: String, vararg formatArgs: Any): String {
    lateinit var result: String
    val resources = resources
    // An unknown name gives identifier 0, for which getString throws NotFoundException; the catch
    // below logs it and returns an empty string.
    val stringResValue = resources.getIdentifier(stringResId, "string", context.packageName)
    try {
        result = if (formatArgs.isEmpty()) resources.getString(stringResValue) else resources.getString(stringResValue, *formatArgs)
    } catch (e: Resources.NotFoundException) {
        Log.e("Null resources", e.localizedMessage ?: "No error message found.")
        result = ""
    }
    return result
}

/**
 * A rounded rectangle is drawn first, then the bitmap with SRC_IN, so only pixels inside the
 * rectangle stay. The corners are transparent in the new ARGB_8888 output.
 */
fun Bitmap.addRoundedCorners(cornerRadius: Int): Bitmap {
    val output = Bitmap.createBitmap(width,
            height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)

    val paint = Paint()
    paint.isAntiAlias = true
    val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
    canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, 0f,0f, paint)

    return output
}

fun TextView.applyUnderline() {
    paintFlags
}

/**
 * "hELLO" becomes "Hello"; null input returns null.
 */
fun capitalize(str: String?): String? = str?.lowercase()?.capitalize()

/**
 * An empty lookup, including the empty string from the resources fallback, keeps the current text.
 */
fun TextView.applyNewTag() {
    val newCategoryText = this.getString("stores.list.new")
    this.text = if (StringUtils.isNotEmpty(newCategoryText)) newCategoryText else this.text

    if (ProxyClient.appConfiguration?.details?.isWestfield == true) {
        TextViewCompat.setTextAppearance(this, R.style.WFFlama)
        this.background.setTint(resources.getColor(R.color.westfield_secondary_dark))
    }
}
