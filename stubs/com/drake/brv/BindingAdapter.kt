// Replacement for BRV (com.drake.brv) BindingAdapter, written from this app's callers.
package com.drake.brv

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * A RecyclerView adapter over a list of models of any type. Each model's class picks its item
 * layout through typePool (exact class) or interfacePool (any class implementing the key); the
 * layout id is the view type. Clicks are registered by view id and bound on each item; onBind
 * fills each item.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Layout providers by exact model class: (model, position) -> layout id. */
    val typePool: MutableMap<KClass<*>, Function2<*, Int, Int?>> = HashMap()

    /** Layout providers used for any model that is an instance of the key class or interface. */
    val interfacePool: MutableMap<KClass<*>, Function2<*, Int, Int?>> = HashMap()

    /**
     * Click handlers by view id: the block runs with the item's holder as receiver and the
     * clicked view's id as argument. The Boolean is the library's fast-click flag, kept with the
     * handler; every click is delivered.
     */
    val clickListeners: HashMap<Int, Pair<(BindingViewHolder.(Int) -> Unit)?, Boolean>> = HashMap()

    /** Called on every bind, with the item's holder as receiver, after its model is set. */
    var onBind: (BindingViewHolder.() -> Unit)? = null

    /** The adapter has no header items. */
    val headerCount: Int
        get() = 0

    /** The items shown, in order. Setting it redraws the list. */
    var models: List<Any?>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Registers block as the layout provider for models of class M. */
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        if (M::class.java.isInterface) interfacePool[M::class] = block
        else typePool[M::class] = block
    }

    /** Registers one item layout for every model of class M. */
    inline fun <reified M> addType(@LayoutRes layout: Int) {
        addType<M> { layout }
    }

    /** Registers block for clicks on the views with these ids inside each item. */
    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = Pair(block, false)
    }

    /** Registers block for clicks on the view with this id inside each item. */
    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = Pair(block, false)
    }

    /** Sets the bind callback. */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** The model at position. */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = models!![position] as M

    /**
     * Counts only the models. BRV's BindingAdapter also counts its header and footer items, which
     * this stub does not have.
     */
    override fun getItemCount(): Int = models?.size ?: 0

    @Suppress("UNCHECKED_CAST")
    override fun getItemViewType(position: Int): Int {
        val model = models!![position]
        val modelClass: KClass<*>? = if (model == null) null else model::class
        val provider = typePool[modelClass]
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No item layout registered for ${modelClass?.qualifiedName} at $position")
        return (provider as Function2<Any?, Int, Int?>).invoke(model, position)
            ?: throw IllegalStateException("No item layout given for ${modelClass?.qualifiedName} at $position")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(models!![position])
    }

    /** One item: its view, its model and its data binding. */
    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context

        /** The adapter this holder belongs to. */
        val adapter: BindingAdapter = this@BindingAdapter

        /** The model bound to this holder. */
        var _data: Any? = null
            private set

        /** The binding kept for this item; getBinding() fills it, callers may set it. */
        var viewBinding: Any? = null

        /** The model bound to this holder, as M. */
        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        /** The item's data binding: the one kept on the holder, or a new one bound to itemView. */
        @Suppress("UNCHECKED_CAST")
        fun <B : ViewDataBinding> getBinding(): B {
            (viewBinding as? ViewDataBinding)?.let { return it as B }
            val binding = DataBindingUtil.bind<B>(itemView)
                ?: throw IllegalStateException("The item view is not a data binding layout")
            viewBinding = binding
            return binding
        }

        /**
         * BRV also sets the model on a data-binding item through its model variable id before
         * onBind. This stub only stores the model, so onBind has to fill the views itself.
         */
        internal fun bind(model: Any?) {
            _data = model
            for ((id, listener) in clickListeners) {
                val view = itemView.findViewById<View>(id) ?: continue
                val block = listener.first
                view.setOnClickListener { block?.invoke(this, id) }
            }
            onBind?.invoke(this)
        }
    }
}
