/*
 * Shows a tab header made of a layout whose TextView holds a title. The title comes from the
 * view's XML attribute or from the constructor that takes a string. init then inflates the layout
 * and copies the title into the TextView once.
 */
package com.evdenor.android.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdenor.android.R

// Enables embedding in XML, IDE preview, etc.
class TabHeaderView : RelativeLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initAttr(attrs)
        init()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * This constructor reads no attributes; it sets the title before init so init can display it.
     */
    constructor(context: Context, title: String) : super(context, null) {
        this.title = title
        init()
    }

    // Declare the title
    var title: String = ""

    // Pull in custom attibutes and apply to title
    private fun initAttr(attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.TabHeaderView
        )
        // A missing attribute gives an empty title, and recycle releases the typed array after it
        // is read.
        this.title = typedArray.getString(R.styleable.TabHeaderView_title) ?: ""
        typedArray.recycle()
    }

    lateinit var tv_tab_title: TextView

    // Show the content
    private fun init() {
        inflate(context, R.layout.tab_header_view, this)

        tv_tab_title = findViewById(R.id.tv_tab_title)

        // The text is copied only here, so changing title later does not update the TextView.
        tv_tab_title.text = title
    }
}
