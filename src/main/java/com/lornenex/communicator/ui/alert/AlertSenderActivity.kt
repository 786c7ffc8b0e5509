/*
 * Hosts the alert sender screen. The activity only sets its layout, toolbar title and connection
 * banner. AlertSenderScreen is a stateless composable: it draws an AlertSenderState and reports
 * edits through callbacks. The caller owns the state and must pass back a new state for an edit to
 * appear, since every field shows only what the state holds. The agency picker appears only when
 * more than one brand is offered, and its menu is drawn only when the state is not read-only.
 */
package com.lornenex.communicator.ui.alert

import android.os.Bundle
import android.view.ViewGroup
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lornenex.communicator.domain.alert.brandNameForDisplay
import com.lornenex.communicator.ui.core.PreviewHelper
import com.lornenex.core.utility.formattedPhoneNumber
import com.lornenex.tamarack.model.Brand

class AlertSenderActivity : BaseAuthenticatedActivity() {

    override fun getCoordinator(): ViewGroup? {
        return findViewById(R.id.coordinator_layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_alert_sender)

        ToolbarBuilder()
            .title(R.string.sender)
            .build(this)

        // Unlike the municipal areas screen, this builder is given coordinator_layout, the same
        // view that getCoordinator returns.
        ConnectionFragment.Builder(R.id.coordinator_layout).build(this)
    }
}

/**
 * Renders a default AlertSenderState with no-op callbacks. Whether the picker or the caller id
 * field appears depends on that state's defaults.
 */
@Preview(showBackground = true)
@Composable
fun AlertSenderPreview() {
    PreviewHelper(stringResource(id = R.string.sender)) {
        AlertSenderScreen(
            state = AlertSenderState(),
            onBrandChange = {},
            onSubjectChange = {},
            onNameChange = {},
            onEmailChange = {},
            onCallerIdChange = {},
        )
    }
}

@Composable
fun AlertSenderScreen(
    state: AlertSenderState,
    onBrandChange: (Brand) -> Unit,
    onSubjectChange: (String) -> Unit, // unused
    onNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onCallerIdChange: (String) -> Unit,
) {
    // The menu's open state is kept with remember rather than rememberSaveable, so it resets when
    // the activity is recreated. The chosen brand is held by the caller, not here.
    var expanded by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(scrollState)
            .imePadding(), // Always keeps last field visible
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The picker is skipped for a null, empty or single-brand list. With one brand, only the
        // name and email fields are shown, plus caller id when enabled.
        if ((state.brands?.size ?: 0) > 1) {
            val context = LocalContext.current
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                val selectedBrandName =
                    state.selectedBrand?.brandNameForDisplay(context) ?: ""
                // The field is read-only and has no click handler, so presses are observed through
                // this interaction source.
                val source = remember { MutableInteractionSource() }
                // A tap on the read-only field toggles the brand menu
                LaunchedEffect(source) {
                    source.interactions.collect {
                        // Only Release toggles the menu. Acting on Press as well would open and
                        // then close it on a single tap. In read-only state expanded still flips,
                        // but no menu is drawn.
                        if (it is PressInteraction.Release) {
                            expanded = !expanded
                        }
                    }
                }
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = selectedBrandName,
                    onValueChange = { /* do nothing */ },
                    label = { Text(stringResource(id = R.string.select_agency)) },
                    readOnly = true,
                    trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) },
                    interactionSource = source
                )
                if (!state.isReadOnly) {
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier.width(LocalConfiguration.current.screenWidthDp.dp - 32.dp)
                    ) {
                        // Each item reports its brand and closes the menu. The field shows the new
                        // name only after the caller updates selectedBrand.
                        state.brands?.forEach { brand ->
                            DropdownMenuItem(
                                onClick = {
                                    onBrandChange(brand)
                                    expanded = false
                                }
                            ) {
                                Text(brand.brandNameForDisplay(context))
                            }
                            // A divider follows every item, the last one included.
                            Divider()
                        }
                    }
                }
            }
        }
        // Typing goes straight to onNameChange. The text changes only when the caller passes back
        // a state with the new selectedName. While that text is empty, the fallback name appears
        // as a hint, and isValidName decides the error outline on each recomposition.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.selectedName ?: "",
            onValueChange = { onNameChange(it) },
            label = { Text(stringResource(id = R.string.name)) },
            readOnly = state.isReadOnly,
            isError = !state.isValidName(),
            placeholder = { Text(state.fallbackName ?: "") }
        )
        // Follows the same pattern as the name field: the fallback email is the hint and
        // isValidEmail decides the error outline.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.selectedEmail ?: "",
            onValueChange = { onEmailChange(it) },
            label = { Text(stringResource(id = R.string.email_address)) },
            readOnly = state.isReadOnly,
            isError = !state.isValidEmail(),
            placeholder = { Text(state.fallbackEmail ?: "") }
        )
        // Shown only when the state enables caller id. With enabled set to false the user cannot
        // type here, so onCallerIdChange is not reached from input. Both the value and the hint
        // are shown as formatted phone numbers.
        if (state.isWithCallerId) {
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.selectedCallerId?.formattedPhoneNumber() ?: "",
                onValueChange = { onCallerIdChange(it) },
                label = { Text(stringResource(id = R.string.caller_id)) },
                enabled = false,
                readOnly = state.isReadOnly,
                placeholder = { Text(state.fallbackCallerId?.formattedPhoneNumber() ?: "") }
            )
        }
    }
}
