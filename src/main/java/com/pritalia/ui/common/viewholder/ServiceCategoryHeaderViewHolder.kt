/*
 * Renders a service category header with a title and one cell per child service. The first few
 * cells go in a vertical container and the rest in a grid. A category whose name equals the
 * loyalty label gets the centre colour background and white text; both switch to a light
 * background and black text when the app configuration flags Westfield. ButterKnife binds the
 * views in init, and bind clears both containers before it refills them, so a recycled holder
 * shows only its current category.
 */
package com.pritalia.ui.common.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.pritalia.datas.Centre
import com.pritalia.datas.bean.Category
import com.pritalia.datas.bean.Service
import com.pritalia.ui.utils.ImageUtils
import com.pritalia.ui.utils.StringUtils
import com.pritalia.zoetermeer.R
import com.prinedor.proxyclient.ProxyClient

class ServiceCategoryHeaderViewHolder(var viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {

    @BindView(R.id.services_category_title)
    lateinit var title: TextView
    @BindView(R.id.classic_services_container)
    lateinit var classicServices: LinearLayout
    @BindView(R.id.tiny_services_container)
    lateinit var tinyServices: GridLayout
    private val NUMBER_OF_CLASSIC_OFFERS = 3

    init {
        // Fills the lateinit @BindView fields that bind reads, so it has to run before any bind
        // call.
        ButterKnife.bind(this, this.viewHolder)
    }

    fun bind(category: Category) {
        // The category is treated as loyalty only when its name exactly matches the localized
        // label string.
        val isLoyalty = category.name != null && category.name == viewHolder.context.getString(com.pritalia.R.string.label_top_loyalty_services)

        if (isLoyalty) {
            viewHolder.setBackgroundColor(Centre.getInstance().getCenterColor(viewHolder.context))
            title.setTextColor(viewHolder.context.resources.getColor(com.pritalia.R.color.WHITE))

            // The app configuration and its details must be loaded here, because the chain ends in
            // !!.
            if (ProxyClient.getAppConfiguration()?.details?.isWestfield!!) {
                viewHolder.setBackgroundColor(viewHolder.context.resources.getColor(com.pritalia.R.color.squirrel_light))
                title.setTextColor(viewHolder.context.resources.getColor(com.pritalia.R.color.BLACK))
            }
        }

        // When the category has no name, the generic name is used
        var name: String? = category.name
        if (StringUtils.isEmpty(name)) {
            name = category.genericName
        }
        title.text = name

        classicServices.removeAllViews()
        tinyServices.removeAllViews()

        var layout: View
        var i = 0
        // children must be non-null and every child must be a Service. With five children, indices
        // 0 to 2 get classic cells and indices 3 and 4 go into the tiny grid.
        for (category in category.children!!) {
            val offer = category as Service
            // the first offers get the classic cell, the rest the tiny one
            if (i < NUMBER_OF_CLASSIC_OFFERS) {
                layout = LayoutInflater.from(classicServices.context).inflate(com.pritalia.R.layout.cell_classic_service, classicServices, false)
                classicServices.addView(layout)
            } else {
                layout = LayoutInflater.from(tinyServices.context).inflate(com.pritalia.R.layout.cell_tiny_service, tinyServices, false)
                tinyServices.addView(layout)
            }
            val logo = layout.findViewById(com.pritalia.R.id.service_logo) as ImageView
            val vip = layout.findViewById(com.pritalia.R.id.service_vip) as TextView
            val name = layout.findViewById(com.pritalia.R.id.service_name) as TextView

            // The badge gets the centre colour, which a drawable background replaces under
            // Westfield.
            vip.setBackgroundColor(Centre.getInstance().getCenterColor(viewHolder.context))

            if (ProxyClient.getAppConfiguration()?.details?.isWestfield!!) {
                vip.background = viewHolder.context.resources.getDrawable(com.pritalia.R.drawable.badge_services_item_vip)
            }

            vip.text = viewHolder.context.getString(com.pritalia.R.string.vip_label)

            var logoUrl : String? = offer.visualOff
            // visualOff is preferred and visualOn is the fallback; when both are empty, no image
            // is loaded.
            if(StringUtils.isEmpty(logoUrl)) logoUrl = offer.visualOn

            if (StringUtils.isNotEmpty(logoUrl)) {
                ImageUtils.loadImageIntoView(viewHolder.context, logo, logoUrl)
            }

            // The VIP badge is shown only for isFid offers outside the loyalty category.
            if (offer.isFid && !isLoyalty) {
                vip.visibility = View.VISIBLE
            }

            name.text = offer.name

            // Service names follow the header text colour: white for loyalty, or black under
            // Westfield.
            if (isLoyalty) {
                name.setTextColor(viewHolder.context.resources.getColor(com.pritalia.R.color.WHITE))

                if (ProxyClient.getAppConfiguration()?.details!!.isWestfield) {
                    name.setTextColor(viewHolder.context.resources.getColor(com.pritalia.R.color.BLACK))
                }
            }

            i++
        }
    }
}
