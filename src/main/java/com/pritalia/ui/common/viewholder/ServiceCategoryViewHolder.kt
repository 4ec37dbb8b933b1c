/*
 * Renders one service category as a RecyclerView row: a coloured or default header, then its
 * nested services split between a list of large cells and a grid of small cells. The holder
 * captures the row's original background and title colours at construction, and bind restores them
 * for non-VIP categories because holders are recycled. Each service cell posts a navigation event
 * with the service id on the default EventBus when tapped. Instances are meant to be built through
 * create, which inflates the section layout.
 */
package com.pritalia.ui.common.viewholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView

import com.pritalia.R
import com.pritalia.databinding.CellClassicServiceBinding
import com.pritalia.databinding.CellTinyServiceBinding
import com.pritalia.databinding.SectionServicesCategoryBinding
import com.pritalia.datas.Centre
import com.pritalia.event.NavEvent
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.ServiceCategory

import org.greenrobot.eventbus.EventBus

class ServiceCategoryViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

    fun bind(serviceCategory: ServiceCategory?) {
        // VIP categories get their own colours; other categories get the layout's original
        // background and title colours back, since holders are recycled.
        if (serviceCategory!!.vip) {
            // The Westfield flag comes from the app configuration and must be present and non-null
            // here, or the call throws.
            if (ProxyClient.getAppConfiguration()?.details?.isWestfield!!) {
                view.setBackgroundColor(itemView.context.resources.getColor(R.color.squirrel_light))
                itemView.findViewById<TextView>(R.id.services_category_title).setTextColor(itemView.context.resources.getColor(R.color.BLACK))
            } else {
                view.setBackgroundColor(Centre.getInstance().getCenterColor(itemView.context))
                itemView.findViewById<TextView>(R.id.services_category_title).setTextColor(itemView.context.resources.getColor(R.color.WHITE))
            }
        } else {
            // A new drawable is made from the saved constant state on each bind, so this row does
            // not reuse one live drawable instance.
            view.background = defaultBackground?.newDrawable()
            itemView.findViewById<TextView>(R.id.services_category_title).setTextColor(defaultTitleColors)
        }

        // An empty localized name falls back to the generic name.
        itemView.findViewById<TextView>(R.id.services_category_title).text = if (serviceCategory.name.isEmpty()) serviceCategory.genericName else serviceCategory.name
        // Both containers are emptied first; otherwise a recycled holder would keep the previous
        // category's cells and append new ones after them.
        itemView.findViewById<LinearLayout>(R.id.classic_services_container).removeAllViews()
        itemView.findViewById<GridLayout>(R.id.tiny_services_container).removeAllViews()

        // The first NUMBER_OF_CLASSIC_OFFERS services become classic cells and the rest tiny
        // cells. For example, with 5 services, indices 0–2 go to the linear container and 3–4 go
        // to the grid.
        serviceCategory.nestedServices.forEachIndexed { index, service ->
            val serviceView = if (index < NUMBER_OF_CLASSIC_OFFERS) {
                // The container is passed only so the layout params are resolved; attach is false
                // because the cell is added explicitly below.
                val cellClassicServiceBinding = CellClassicServiceBinding.inflate(
                    LayoutInflater.from(itemView.context),
                    itemView.findViewById(R.id.classic_services_container),
                    false
                )
                cellClassicServiceBinding.service = service
                cellClassicServiceBinding.isWestfield = ProxyClient.getAppConfiguration()?.details?.isWestfield
                cellClassicServiceBinding.isVIPcategory = serviceCategory.vip
                // The also block adds the cell and still returns the root, so serviceView receives
                // the view that gets the click listener.
                cellClassicServiceBinding.root.also { itemView.findViewById<LinearLayout>(R.id.classic_services_container).addView(it) }
            } else {
                val cellTinyServiceBinding = CellTinyServiceBinding.inflate(
                    LayoutInflater.from(itemView.context),
                    itemView.findViewById(R.id.tiny_services_container),
                    false
                )
                cellTinyServiceBinding.service = service
                cellTinyServiceBinding.root.also { itemView.findViewById<GridLayout>(R.id.tiny_services_container).addView(it) }
            }

            // The whole cell is clickable, whichever container it sits in; navigation is left to
            // the EventBus subscriber that handles GoServiceDetailsEvent.
            serviceView.setOnClickListener {
                val args = Bundle()
                args.putString("id", service.id)
                EventBus.getDefault().post(NavEvent.GoServiceDetailsEvent(args))
            }
        }
    }
    private val NUMBER_OF_CLASSIC_OFFERS = 3
    /**
     * These are read during construction, before any bind, so they hold the layout's untouched
     * appearance.
     */
    private val defaultBackground = view.background?.constantState
    private val defaultTitleColors = view.findViewById<TextView>(R.id.services_category_title).textColors

    companion object {
        fun create(parent: ViewGroup): ServiceCategoryViewHolder {
            val binding = SectionServicesCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ServiceCategoryViewHolder(binding.root)
        }
    }
}
