/*
 * Renders the main page as a list of sections, one per MainPageDto, with no header or footer data.
 * Each item's view type comes from its DTO, and onCreateViewHolder asks the view model for a new
 * descriptor for that type. It then inflates the descriptor's layout with data binding and hands
 * both to the holder, which onBindViewHolder binds to the item at that position.
 */
package com.garrorix.garrorix.presentation.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter.BindingViewHolder
import com.garrorix.garrorix.data.model.common.MainPageDto

class MainPageAdapter(
    private val categoryListViewModel: MainViewModel,
) :
    HeaderFooterAdapter<Void, MainPageDto, Void>() {

    private fun getItemAt(position: Int): MainPageDto {
        return items[toDataIndex(position)]
    }

    override fun getItemViewType(position: Int): Int {
        return getItemAt(position).categoryItemRecyclerItemViewType.value
    }

    override fun onBindViewHolder(holder: BindingViewHolder<Any>, position: Int) {
        val itemAt = getItemAt(position)
        holder.bind(itemAt)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // Throws if the view model returns null, which createAdapter does for any view type it has
        // no branch for.
        val adapter = categoryListViewModel.createAdapter(viewType)!!
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            adapter.layoutId, parent, false
        )
        // raw data binding variable id that receives the item descriptor
        binding.setVariable(24, adapter)
        return BindingViewHolder<MainPageDto>(binding, adapter)
    }

    override fun setItems(items: List<MainPageDto>?) {
        super.setItems(items)
    }

    /**
     * Each value is the view type number that MainViewModel.createAdapter switches on.
     */
    enum class MainPageViewType(val value: Int) {
        HeroBanners(1),
        Featured(2),
        ByCategory(3),
        ComputedCarousel(4),
        ComputedFull(5),
        ByOccasion(6),
    }
}
