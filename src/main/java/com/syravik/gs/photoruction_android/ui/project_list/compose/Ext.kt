/*
 * Creates a ComposeView for a Fragment that draws the given composable inside PhotoructionTheme
 * and keeps its composition alive until the fragment's view lifecycle is destroyed.
 */
package com.syravik.gs.photoruction_android.ui.project_list.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.syravik.gs.photoruction_android.ui.theme.PhotoructionTheme

/**
 * Composeをセットすることができる [ComposeView] を返します。
 * @param content Viewに表示するUI
 */
internal fun Fragment.setContent(content: @Composable () -> Unit): ComposeView {
    return ComposeView(requireContext()).apply {
        // viewLifecycleOwner exists only while the fragment has a view, so call this from
        // onCreateView or later.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        setContent {
            PhotoructionTheme(content = content)
        }
    }
}
