/*
 * Restyles views at bind time from string keys set in layout XML, mostly depending on whether the
 * app configuration reports a Westfield center. Every adapter here reads ProxyClient state when it
 * runs, so the configuration must be loaded before these views bind. When the configuration is
 * missing or not Westfield, most adapters leave the view as inflated. Keys are matched as literal
 * strings, and a key with no branch changes nothing, except in the TextView part of bindStyle. The
 * adapters share no state; each call depends only on its bound value and ProxyClient's current
 * answers.
 */
package com.pritalia.binding

import android.graphics.Color
import android.graphics.Paint
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter

import com.pritalia.R
import com.pritalia.extensions.applyUnderline
import com.pritalia.extensions.capitalize
import com.pritalia.extensions.getString
import com.pritalia.ui.utils.ImageUtils
import com.pritalia.ui.utils.StringUtils
import com.pritalia.ui.widget.Toolbar
import com.prinedor.proxyclient.ProxyClient

@BindingAdapter("bindText")
fun TextView.setTextAttr(textKey: String?) {
    // The key is forced non-null, so a null binding value throws a NullPointerException here
    // instead of clearing the text.
    text = getString(textKey!!)
}

@BindingAdapter("bindTextFormat")
fun View.applyTextFormat(transformation: String?) {
    // A null value skips the block, and a string other than the two handled keys falls through the
    // when without touching the view.
    transformation?.let {
        when (transformation) {
            "capitalize" -> (this as? TextView)?.let {
                // Capitalizing works on the text already on the view, so the result depends on the
                // text having been set before this adapter runs.
                it.text = (it.text.toString()).capitalize()
            }
            "underline" -> {
                (this as? TextView)?.applyUnderline()
                (this as? Button)?.applyUnderline()
            }
        }
    }
}

@BindingAdapter("imageFromURL")
fun ImageView.setImageFromUrl(urlStr: String?) {
    // The URL is passed on as is, even when null, and loading and the null case are left to
    // ImageUtils.
    ImageUtils.loadImageIntoView(context, this, urlStr)
}

@BindingAdapter("bindStyle")
fun View.setDynamicStyle(textType: String?) {
    // Comparing with true treats a missing configuration, details or flag as not Westfield, which
    // sends control to the plain TextView branch below.
    if (ProxyClient.getAppConfiguration()?.details?.isWestfield == true) {
        // Within the TextView branch, any key not listed, including null, ends in the else case
        // and gets WFCatTitle. Toolbar and ImageView keys are applied only when they match
        // exactly.
        when (this) {
            is TextView -> when (textType) {
                "center_services_detail_name" -> {
                    // The text appearance is applied first and the size afterwards, so the
                    // explicit size wins over any size in the style: WFCatTitle is used, but the
                    // text ends up at 22sp.
                    TextViewCompat.setTextAppearance(this, R.style.WFCatTitle)
                    // This uppercases whatever text is already bound. Kotlin's uppercase() uses
                    // the root locale, so the result does not change with the device language.
                    text = text.toString().uppercase()
                    textSize = 22F
                }
                in arrayOf("mall_center_name", "home_center_name") -> {
                    visibility = View.VISIBLE
                    // The view is made visible even when the homepage or center is missing, in
                    // which case it shows an empty string.
                    text = ProxyClient.getAppHomepage()?.center?.shortName ?: ""
                    TextViewCompat.setTextAppearance(this, R.style.WFhomeCenterName)

                }
                in arrayOf("signup_congratulations", "sp_tuto_title", "smartpark_guided_title", "tuto_title") -> {
                    TextViewCompat.setTextAppearance(this, R.style.WFFlama)
                    textSize = 30F
                }
                "account_tempting_title", "sp_confirmation_title" -> {
                    TextViewCompat.setTextAppearance(this, R.style.WFFlama)
                    textSize = 20F
                }
                "queuing_service_active_your_turn" -> {
                    TextViewCompat.setTextAppearance(this, R.style.WFFlama)
                    textSize = 28F
                }
                "personalized_not_logged_title" -> {
                    TextViewCompat.setTextAppearance(this, R.style.WFFlama)
                    textSize = 30F
                }
                "text_reward_invitation" -> TextViewCompat.setTextAppearance(this, R.style.WFOpenSansBold)
                in arrayOf("tuto_body", "offer_detail", "offer_fid_text", "text_reward_description", "sp_tuto_body", "carousel_offer_value", "homepage_schedule", "text_link_see_more", "personalized_not_logged_body", "event_loyalty_worker_text", "tuto_cta", "bookmark_empty_text") -> {
                    TextViewCompat.setTextAppearance(this, R.style.WFOpenSans)
                }
                "signup_confirmation" -> {
                    TextViewCompat.setTextAppearance(this, R.style.WFOpenSans)
                    setTextColor(context.resources.getColor(R.color.LESS_DARK_GREY))
                }
                in arrayOf("homepage_schedule_label", "movie_section_title","carousel_offer_title","offer_detail_bold") -> TextViewCompat.setTextAppearance(this, R.style.WFOpenSansBold)
                "detail_news_type", "news_list_title" -> {
                    TextViewCompat.setTextAppearance(this, R.style.WFFlama)
                    setTextColor(context.resources.getColor(R.color.LESS_DARK_GREY))
                    textSize = 20F
                }
                "queuing_service_active_checkin", "services_category" -> TextViewCompat.setTextAppearance(this, R.style.WFFlama)
                "detail_news_title" -> TextViewCompat.setTextAppearance(this, R.style.WFOpenSansBold)
                "search_page_category_title" -> {
                    TextViewCompat.setTextAppearance(this, R.style.WFFlamaSemiBold)
                    textSize = 18f
                }
                "email_in_use_loyalty_title" -> {
                    TextViewCompat.setTextAppearance(this, R.style.WFCatTitle)
                    text = text.toString().uppercase()
                    textSize = 25F
                }
                "feature_needed_title" -> TextViewCompat.setTextAppearance(this, R.style.WFCatTitle)
                "line_pass_header_title" -> {
                    TextViewCompat.setTextAppearance(this, R.style.WFFlamaSemiBold)
                    textSize = 20F
                }
                "register_separation_text" -> {
                    TextViewCompat.setTextAppearance(this, R.style.WFhomeCenterName)
                    text = text.toString().uppercase()
                }
                "registration_header_title" -> TextViewCompat.setTextAppearance(this, R.style.WFCatTitle)
                "carousel_title" -> TextViewCompat.setTextAppearance(this, R.style.WFCatTitle)
                "account_points_explanation_amount" -> TextViewCompat.setTextAppearance(this, R.style.WFrewardValue)
                "carousel_stores_title_value" -> {
                    TextViewCompat.setTextAppearance(this, R.style.WFOpenSansBold)
                    textSize = 16F
                }
                "movies_sub_header" -> {
                    // Only the background changes for this key; the font and size stay as
                    // inflated.
                    setBackgroundColor(context.resources.getColor(R.color.FULL_BLACK))
                }
                "bookmark_button_empty", "btn_reward_enroll" -> {
                    setBackgroundColor(context.resources.getColor(R.color.BLACK))
                    setTextColor(context.resources.getColor(R.color.WHITE))
                }
                "vme_navigation_bottom_sheet_title" -> {
                    TextViewCompat.setTextAppearance(this, R.style.WFCatTitle)
                    text = text.toString().uppercase()
                    textSize = 24F
                }
                "vme_navigation_bottom_sheet_add_step_text" -> {
                    setTextColor(resources.getColor(R.color.BLACK))
                    paintFlags.and(Paint.UNDERLINE_TEXT_FLAG)
                    textSize = 14F
                }
                "carousel_personalized_item_title" -> {
                    TextViewCompat.setTextAppearance(this, R.style.WFCatTitle)
                    textSize = 22F
                }
                "queuing_service_active_timer" -> {
                    TextViewCompat.setTextAppearance(this, R.style.WFCatTitle)
                    textSize = 28F
                }
                "queue_cancel" -> {
                    TextViewCompat.setTextAppearance(this, R.style.WFCatTitle)
                    textSize = 22F
                }
                "payment_timeline_date_separation_text" -> {
                    TextViewCompat.setTextAppearance(this, R.style.WFCatTitle)
                    text = text.toString().uppercase()
                    textSize = 18F
                }
                "homepage_carousel_news_title" -> TextViewCompat.setTextAppearance(this, R.style.WFOpenSansBold)
                "movie_detail_name" -> TextViewCompat.setTextAppearance(this, R.style.WFCatTitle)
                else -> TextViewCompat.setTextAppearance(this, R.style.WFCatTitle)
            }
            is Toolbar -> textType?.let {
                when (textType) {
                    "loyalty_toolbar" -> {
                        // The appearance goes to the toolbar's title only, through the Toolbar's
                        // own setter; any other toolbar key leaves it unchanged.
                        setTitleTextAppearance(context, R.style.Toolbar_WFTitleText)
                    }
                }

            }
            is ImageView -> textType?.let {
                when (textType) {
                    "login_fingerprint" -> {
                        // Tints the fingerprint image with the light color from resources,
                        // replacing any existing color filter.
                        setColorFilter(ContextCompat.getColor(context, R.color.squirrel_light))
                    }
                }
            }
        }
    } else if (this is TextView) {
        // Styles applied when the center is not a Westfield one
        when (textType) {
            "carousel_personalized_item_title" -> {
                // Outside Westfield, only four keys have an effect here, and every other key
                // leaves the TextView untouched.
                text = text.toString().capitalize()
            }
            "carousel_title" -> {
                TextViewCompat.setTextAppearance(this, R.style.WFOpenSans)
                text = text.toString().uppercase()
            }
            "mall_center_name" -> {
                visibility = View.VISIBLE
                text = ProxyClient.getAppHomepage()?.center?.shortName ?: ""
                // The size is set before the appearance here, so a text size defined in WFOpenSans
                // would replace this 22sp. The Westfield branch uses the opposite order.
                textSize = 22F
                TextViewCompat.setTextAppearance(this, R.style.WFOpenSans)
            }
            "btn_reward_enroll" -> {
                // The hex defaults are used only when the loyalty config or its field is null. A
                // present but malformed color string makes Color.parseColor throw
                // IllegalArgumentException.
                setBackgroundColor(Color.parseColor(ProxyClient.getLoyaltyConfig()?.ctaColor ?: "#F5EC48"))
                setTextColor(Color.parseColor(ProxyClient.getLoyaltyConfig()?.ctaColorText ?: "#393939"))
            }
        }
    }
}

@BindingAdapter("bindBackground")
fun View.setDynamicBackground(type: String?) {
    // Only the two banner keys are handled, and only on a RelativeLayout or an ImageView; other
    // view types bound with these keys stay unchanged.
    if (ProxyClient.getAppConfiguration()?.details?.isWestfield == true) {
        when (type) {
            in arrayOf("home_banner", "your_mall_banner") -> {
                when (this) {
                    is RelativeLayout -> setBackgroundColor(resources.getColor(R.color.westfield_secondary_background))
                    is ImageView -> {
                        // On an ImageView, the gradient replaces the image content rather than the
                        // background.
                        setImageResource(R.drawable.gradient_linear_black_to_transparent)
                    }
                }
            }
        }
    }
}

@BindingAdapter("bindVisibility")
fun View.setVisibility(viewType: String?) {
    // This adapter can only make a view visible and never hides one. Outside Westfield, or for
    // other keys, the visibility from the layout stays.
    if (ProxyClient.getAppConfiguration()?.details?.isWestfield == true) {
        when (viewType) {
            "fid_banner_westfield" -> {
                visibility = View.VISIBLE
            }
        }

    }
}


@BindingAdapter("bindFIDbannerItemCenterHue")
fun RelativeLayout.setFIDmenuItemStyle(urlStr: String?) {
    if (ProxyClient.getAppConfiguration()?.details?.isWestfield == true) {
        setBackground(resources.getDrawable(R.drawable.border_radius_dark))
        // The item layout must contain menu_image and menu_title children. findViewById returns
        // null otherwise, and the call on it then throws.
        findViewById<ImageView>(R.id.menu_image).setColorFilter(ContextCompat.getColor(context, R.color.WHITE))
        findViewById<TextView>(R.id.menu_title).setTextColor(resources.getColor(R.color.white))
    } else {
        findViewById<ImageView>(R.id.menu_image).setColorFilter(ContextCompat.getColor(context, R.color.BLACK))
    }
}

/**
 * This uses the same attribute as the RelativeLayout version. Data binding picks between them by
 * the bound view's type, and this one uses a plain black background instead of the rounded
 * drawable.
 */
@BindingAdapter("bindFIDbannerItemCenterHue")
fun ConstraintLayout.setFIDmenuItemStyle(urlStr: String?) {
    if (ProxyClient.getAppConfiguration()?.details?.isWestfield == true) {
        setBackgroundColor(resources.getColor(R.color.BLACK))
        findViewById<ImageView>(R.id.menu_image).setColorFilter(ContextCompat.getColor(context, R.color.WHITE))
        findViewById<TextView>(R.id.menu_title).setTextColor(resources.getColor(R.color.white))
    } else {
        findViewById<ImageView>(R.id.menu_image).setColorFilter(ContextCompat.getColor(context, R.color.BLACK))
    }
}


@BindingAdapter("bindWestfieldComponents")
fun View.applyWFformat(transformation: String?) {
    if (ProxyClient.getAppConfiguration()?.details?.isWestfield == true) {
        // RadioButton is the only type handled; other views bound with this attribute are left as
        // they are.
        when (this) {
            is RadioButton -> setHighlightColor(resources.getColor(R.color.FULL_BLACK))
        }
    }
}

@BindingAdapter("bindWestfieldTheme")
fun View.setWestfieldThemeToSeeMoreCarousel(type: String?) {
    if (ProxyClient.getAppConfiguration()?.details?.isWestfield == true) {
        when (type) {
            "carousel_see_all_background" -> {
                // The cast throws ClassCastException if this key is bound to a view that is not a
                // LinearLayout.
                this as LinearLayout
                setBackgroundColor(resources.getColor(R.color.squirrel_light))
            }
            "carousel_see_all_icon" -> {
                this as ImageView
                // The return leaves the adapter without any tint when the loyalty config or its
                // secondaryColor is null; a malformed color string throws instead.
                val color = Color.parseColor(ProxyClient.getLoyaltyConfig()?.secondaryColor ?: return)
                // Every state row maps to the same color, so the icon is tinted with that one
                // color in any enabled, pressed or selected state.
                val colorStateList = ColorStateList(
                        arrayOf(
                                intArrayOf(android.R.attr.state_enabled),
                                intArrayOf(-android.R.attr.state_enabled),
                                intArrayOf(-android.R.attr.state_checked),
                                intArrayOf(android.R.attr.state_pressed),
                                intArrayOf(android.R.attr.state_selected)
                        ),
                        intArrayOf(
                                color,
                                color,
                                color,
                                color,
                                color
                        )
                )
                imageTintList = colorStateList
            }
        }
    }
}

@BindingAdapter("appHomeLogoImage")
fun ImageView.setHomePageLogo(resId: Drawable) {
    if (ProxyClient.getAppConfiguration()?.details?.isWestfield == true) {
        visibility = View.VISIBLE
        // The drawable is set as the view's background, not its image source, and only on
        // Westfield; otherwise visibility stays as in the layout.
        background = resId
    }
}

@BindingAdapter("bindWestfieldIcons")
fun ImageView.bindWestfieldIcons(iconType: String) {
    if (ProxyClient.getAppConfiguration()?.details?.isWestfield == true) {
        when (iconType) {
            "make_call_icon" -> {
                // The icon is set as the background, so any image source from the layout is drawn
                // on top of it.
                background = context.getDrawable(R.drawable.phone_60px)
            }
            "map_icon" -> {
                background = context.getDrawable(R.drawable.geolocalisation_60px)
            }
        }
    }
}

@BindingAdapter("bindNewLabel")
fun TextView.setNewLabelLanguage(text: String?) {
    // The localized label takes priority, and the bound text is used only when the lookup for this
    // key returns an empty value.
    val newLabel = getString("stores.list.new")
    setText(if (StringUtils.isNotEmpty(newLabel)) newLabel else text)
    // A missing configuration skips the styling, while the label text above is still applied.
    ProxyClient.getAppConfiguration()?.details?.let {
        if (it.isWestfield) {
            TextViewCompat.setTextAppearance(this, R.style.WFFlama)
            // The TextView must already have a background, because it is dereferenced without a
            // null check before the tint is applied.
            background.setTint(resources.getColor(R.color.westfield_secondary_dark))
        }
    }
}
