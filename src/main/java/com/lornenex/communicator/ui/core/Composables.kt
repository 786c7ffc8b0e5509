/*
 * Shared Compose pieces: a theme wrapper, full-size loading, error and empty state views, a
 * bordered container with a caption label, and a preview scaffold. AppTheme takes its Material
 * colors from ThemeManager, and PreviewHelper wraps its content in AppTheme plus a Scaffold with a
 * titled top bar, so previews render in the app colors. ErrorView only swaps in a different
 * default icon and then draws through EmptyView, so both share one layout. LoadStatePreview picks
 * among these views from a paging LoadState to show how each state looks.
 */
package com.lornenex.communicator.ui.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.PaddingValues
import androidx.paging.LoadState
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.config.onSurface

/**
 * The default manager is looked up from the composition's context on each call, and every Material
 * component inside content reads its colors from manager.composeColors.
 */
@Composable
fun AppTheme(
    manager: ThemeManager = ThemeManager.get(LocalContext.current),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = manager.composeColors,
        content = content
    )
}

/**
 * The lambda ignores the scaffold's padding values, and the sample column and the state view are
 * both emitted straight into the scaffold body with no layout between them. With the defaults,
 * NotLoading and empty true, the empty view is shown.
 */
@Composable
fun LoadStatePreview(
    loadState: LoadState = LoadState.NotLoading(true),
    empty: Boolean = true
) = PreviewHelper { _ ->

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sample of OutlinedContainer around a plain TextField, with the caption drawn across the
        // border.
        OutlinedContainer(
            modifier = Modifier.padding(16.dp),
            label = "Title"
        ) {
            TextField(
                value = "",
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Text field label") }
            )
        }
        // isError is set so the preview shows the error colors of an outlined field.
        OutlinedTextField(
            value = "",
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            label = { Text("Outlined text field label") },
            placeholder = { Text("Outlined text field placeholder") },
            isError = true
        )
    }

    // Each paging state maps to one shared view: Error to ErrorView with map texts, Loading to the
    // spinner, and NotLoading to the empty view or a centered text.
    when (loadState) {
        is LoadState.Error -> ErrorView(
            titleRes = R.string.error_google_map_title,
            detailRes = R.string.error_google_map_detail,
            iconRes = com.lornenex.android.materialicons.R.drawable.mat_map
        )
        // Loading is a single object, so it is matched by equality. Error and NotLoading are
        // classes, so they are matched with is.
        LoadState.Loading -> LoadingView()
        is LoadState.NotLoading -> {
            // The empty flag is read only for NotLoading, and the other states ignore it.
            if (empty) {
                // titleRes 0 leaves out the title, so only the icon and the detail text appear.
                EmptyView(
                    titleRes = 0,
                    detailRes = R.string.facility_details_empty,
                    iconRes = com.lornenex.android.materialicons.R.drawable.mat_business
                )
            } else {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("I have items to display")
                }
            }
        }
    }
}

/**
 * The spinner is centered in all the space it is given. Stroke width is size divided by 8 in
 * integer math: the default 64 gives 8.dp, 20 gives 2.dp, and any size below 8 gives 0.dp.
 */
@Composable
fun LoadingView(size: Int = 64) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.size(size.dp),
            strokeWidth = (size / 8).dp
        )
    }
}

@Composable
fun ErrorView(
    titleRes: Int = 0,
    detailRes: Int = 0,
    iconRes: Int = com.lornenex.android.materialicons.R.drawable.mat_error_outline,
    onClick: (() -> Unit)? = null
) {
    // This is the same layout as EmptyView, but with an error icon as the default.
    EmptyView(titleRes, detailRes, iconRes, onClick)
}

/**
 * Draws an optional icon, title and detail text in one grey, centered in the available space. With
 * all three ids at 0 it draws only an empty padded box.
 */
@Composable
fun EmptyView(
    titleRes: Int = 0,
    detailRes: Int = 0,
    iconRes: Int = 0,
    onClick: (() -> Unit)? = null
) {
    val color = colorResource(com.lornenex.core.R.color.as_grey_dark)

    // The outer box fills and centers. The inner box wraps its content, so when onClick is given
    // only the icon and text area reacts to taps, not the whole screen.
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
        ) {
            Column(
                Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A resource id of 0 means "omit this part". The same rule applies to the title
                // and detail.
                if (iconRes != 0) Icon(
                    painter = painterResource(iconRes),
                    contentDescription = stringResource(R.string.none),
                    modifier = Modifier.size(144.dp),
                    tint = color
                )

                if (titleRes != 0) {
                    // This spacer is added even when there is no icon, so the title then starts
                    // 8.dp lower than the column top.
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(titleRes),
                        color = color,
                        textAlign = TextAlign.Center,
                        fontSize = 24.sp
                    )
                }

                if (detailRes != 0) {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(detailRes),
                        color = color,
                        textAlign = TextAlign.Center,
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
}

/**
 * textColor defaults to the given color at full opacity, because a default may use an earlier
 * parameter. Passing a status color at 0.5 alpha draws a faded border and a solid label.
 */
@Composable
fun OutlinedContainer(
    modifier: Modifier = Modifier,
    label: String,
    color: Color = onSurface.copy(alpha = 0.5f),
    textColor: Color = color.copy(alpha = 1.0f),
    padding: Dp = 16.dp,
    content: @Composable () -> Unit
) {
    // The label is drawn after the Surface so it paints over the border. Its background fill hides
    // the border line behind the text.
    Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
        // The 8.dp top inset moves the border down so the label sits across the top edge instead
        // of above it.
        Surface(
            Modifier.padding(top = 8.dp),
            shape = MaterialTheme.shapes.small,
            border = BorderStroke(1.dp, SolidColor(color))
        ) {
            // The same padding value also indents the label below, so the label starts in line
            // with the content's left edge.
            Box(contentAlignment = Alignment.TopStart, modifier = Modifier.padding(padding)) {
                content()
            }
        }

        // draw label
        Text(
            text = label,
            style = MaterialTheme.typography.caption.copy(color = textColor),
            modifier = Modifier
                .padding(start = padding)
                .background(MaterialTheme.colors.background, shape = RectangleShape)
        )


    }
}

/**
 * Runs inside AppTheme with its default manager, so it needs a context ThemeManager can use.
 * Content receives the scaffold's inner padding, which callers may ignore.
 */
@Composable
fun PreviewHelper(title: String = "Preview", content: @Composable (PaddingValues) -> Unit) =
    AppTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopAppBar(title = { Text(title) }) },
            content = content
        )
    }
