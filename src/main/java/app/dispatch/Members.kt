@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.adapters.ModelAdapter
import kotlinx.coroutines.channels.SendChannel
import nl.adaptivity.xmlutil.serialization.structure.XmlDescriptor
import nl.adaptivity.xmlutil.serialization.structure.XmlInlineDescriptor

/* Library members under the names the code calls them by. */

/** PagingDataAdapter.submitData. */
@Suppress("UNCHECKED_CAST")
suspend fun <T : Any> PagingDataAdapter<T, *>.p(data: PagingData<*>) = submitData(data as PagingData<T>)

/** ListAdapter.submitList. */
@Suppress("UNCHECKED_CAST")
fun <T> ListAdapter<T, *>.n(list: List<*>?) = submitList(list as List<T>?)

/** Fragment.getActivity. */
fun Fragment.h() = activity

/** MutableLiveData.setValue. */
fun <T> MutableLiveData<T>.k(value: T) = setValue(value)

/** SendChannel.send. */
suspend fun <T> SendChannel<T>.q(value: T) = send(value)

/** The item adapter of the licences list: the first adapter of the list's FastAdapter. */
@Suppress("UNCHECKED_CAST")
val LibsSupportFragment.c0: ItemAdapter<IItem<out RecyclerView.ViewHolder>>
    get() = (requireView().findViewById<RecyclerView>(com.mikepenz.aboutlibraries.R.id.cardListView)!!.adapter
        as FastAdapter<IItem<out RecyclerView.ViewHolder>>).adapter(0) as ItemAdapter<IItem<out RecyclerView.ViewHolder>>

/** ModelAdapter.set(items, retainFilter). */
fun <M, I : IItem<out RecyclerView.ViewHolder>> ModelAdapter<M, I>.b(items: List<M>, retainFilter: Boolean) = set(items, retainFilter, null)

/** ModelAdapter.interceptor. */
val <M, I : IItem<out RecyclerView.ViewHolder>> ModelAdapter<M, I>.d get() = interceptor

/** Function1.invoke. */
@Suppress("UNCHECKED_CAST")
fun <A, B> ((A) -> B).b(value: Any?): B = invoke(value as A)

/** PolymorphicSerializer.baseClass. */
val kotlinx.serialization.PolymorphicSerializer<*>.a get() = baseClass

/** SerialDescriptorImpl.typeParametersDescriptors. */
internal val kotlinx.serialization.descriptors.SerialDescriptorImpl.j get() = typeParametersDescriptors

/* xmlutil's inline descriptor: i is the descriptor itself, a its serial descriptor, A() its content's descriptor, v() whether it is unsigned. */
val XmlInlineDescriptor.i get() = this

val XmlDescriptor.a get() = serialDescriptor

fun XmlInlineDescriptor.A(): XmlDescriptor = getElementDescriptor(0)

fun XmlDescriptor.v() = (this as? XmlInlineDescriptor)?.isUnsigned == true
