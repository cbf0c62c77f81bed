package com.melleno.eldeno.ui.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melleno.eldeno.R

/** The browse screen: the active server's posts in a grid. */
class BrowseFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.browse_fragment, container, false)
        root.requireViewById<RecyclerView>(R.id.posts).layoutManager = GridLayoutManager(requireContext(), 3)
        return root
    }
}
