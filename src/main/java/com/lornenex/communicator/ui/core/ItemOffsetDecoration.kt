/*
 * Gives every item the same pixel inset on all four sides, so two neighbouring items end up twice
 * the offset apart.
 */
package com.lornenex.communicator.ui.core

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the same offset on every side of each item.
 */
class ItemOffsetDecoration(private val offset: Int) : RecyclerView.ItemDecoration() {

    /**
     * Reads a dimension resource as whole pixels for the current screen density.
     */
    constructor(context: Context, @DimenRes offsetId: Int) :
        this(context.resources.getDimensionPixelSize(offsetId))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(offset, offset, offset, offset)
    }
}
