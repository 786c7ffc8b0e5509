/*
 * Renders a horizontal single-choice toggle group of outlined buttons, plus a themed preview of
 * it. The selection lives in local Compose state: it is seeded from the caller's index and reset
 * whenever that index changes, and a click updates it before reporting the index through the
 * callback. Each button's offset, stacking order, corner shape and colours are worked out from its
 * position in the list and from whether it is the selected one.
 */
package com.lornenex.communicator.ui.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.lornenex.communicator.ui.core.AppTheme

/**
 * A null selectedIndex, or one outside the list, leaves every button unselected. If the caller
 * keeps passing the same index after a click, the effect key does not change, so the clicked
 * button stays selected locally.
 */
@Composable
fun ButtonToggleGroup(
    items: List<String>,
    selectedIndex: Int? = null,
    onSelected: (Int) -> Unit = {},
) {
    // Seeded once from the caller's value, then overwritten whenever the caller's value changes
    // by the effect below.
    val (selected, setSelected) = remember { mutableStateOf(selectedIndex) }

    // Keep the local selection in sync with the caller's value
    LaunchedEffect(selectedIndex) { setSelected(selectedIndex) }

    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        items.forEachIndexed { index, item ->
            // Neighbouring buttons overlap by 1dp so borders are shared; the selected one is drawn on top
            val buttonModifier = if (index == 0) {
                // Raising the selected button's zIndex draws its primary-coloured border over the
                // edge it shares with its neighbours.
                Modifier.offset(0.dp, 0.dp).zIndex(if (selected == index) 1f else 0f)
            } else {
                // Each button shifts left by one dp more than the one before it, which cancels the
                // doubled 1dp border. For example, index 2 moves by -2dp and index 0 stays at 0.
                val offsetAmount = -1 * index
                Modifier.offset(offsetAmount.dp, 0.dp).zIndex(if (selected == index) 1f else 0f)
            }

            // Index 0 is matched first, so a single-item list gets only its start corners rounded,
            // never the end ones.
            val shape = when (index) {
                0 -> RoundedCornerShape(
                    topStart = 4.dp,
                    bottomStart = 4.dp,
                    topEnd = 0.dp,
                    bottomEnd = 0.dp
                )

                items.size - 1 -> RoundedCornerShape(
                    topEnd = 4.dp,
                    bottomEnd = 4.dp,
                    topStart = 0.dp,
                    bottomStart = 0.dp
                )

                else -> RoundedCornerShape(
                    topEnd = 0.dp,
                    bottomEnd = 0.dp,
                    topStart = 0.dp,
                    bottomStart = 0.dp
                )
            }

            // Unselected borders use onBackground at 30% alpha, so adjacent buttons share a faint
            // divider.
            val borderColor =
                when (selected == index) {
                    false -> MaterialTheme.colors.onBackground.copy(alpha = 0.3f)
                    true -> MaterialTheme.colors.primary
                }

            val borderStroke = BorderStroke(1.dp, borderColor)

            val colors =
                when (selected == index) {
                    // The positional arguments are the background colour and then the content
                    // colour. The selected button gets a 10% primary tint as its background.
                    false -> ButtonDefaults.outlinedButtonColors(MaterialTheme.colors.surface, MaterialTheme.colors.primary)
                    true -> ButtonDefaults.outlinedButtonColors(MaterialTheme.colors.primary.copy(alpha = 0.1f), MaterialTheme.colors.primary)
                }

            OutlinedButton(
                onClick = { setSelected(index); onSelected(index) },
                modifier = buttonModifier,
                shape = shape,
                border = borderStroke,
                colors = colors,
                contentPadding = ButtonDefaults.ContentPadding
            ) {
                // The text colour is set here, which overrides the content colour above, so
                // unselected labels show onBackground at 70% instead of primary.
                val textColor =
                    when (selected == index) {
                        true -> MaterialTheme.colors.primary
                        false -> MaterialTheme.colors.onBackground.copy(alpha = 0.7f)
                    }

                Text(
                    text = item, modifier = Modifier.padding(horizontal = 8.dp),
                    color = textColor
                )
            }
        }
    }
}

/**
 * Previews three environment labels with the first one selected.
 */
@Preview(showBackground = true)
@Composable
fun ButtonTogglePreview() {
    AppTheme {
        ButtonToggleGroup(listOf("Prod", "Staging", "Dev"), 0)
    }
}
