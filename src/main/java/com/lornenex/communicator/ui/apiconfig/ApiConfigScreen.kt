/*
 * Shows a screen for editing API host settings and a save action, all drawn from the state in
 * ApiConfigViewModel. ApiConfigScreen collects model.uiState, and every user action is sent to a
 * model method instead of changing local state: picking an environment, toggling the CN proxy box,
 * editing or clearing a host, and saving. The screen then redraws from the updated state.
 * ApiHostRow draws one host entry and reports edits together with that entry's id.
 */
package com.lornenex.communicator.ui.apiconfig

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Save
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.ui.widget.ButtonToggleGroup


/**
 * The model defaults to the one returned by viewModel(), and the screen recomposes each time
 * uiState emits.
 */
@Composable
fun ApiConfigScreen(model: ApiConfigViewModel = viewModel()) {
    val uiState by model.uiState.collectAsState()

    // The order of this list is the mapping between button index and environment: index 0 is Prod,
    // 1 is Staging and 2 is Dev. Reordering it changes which environment each button picks.
    val envItems = listOf(ApiConfig.Env.Prod, ApiConfig.Env.Staging, ApiConfig.Env.Dev)

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {},
                actions = {
                    IconButton(
                        onClick = { model.onSave() },
                        enabled = uiState.allValid,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Save,
                            contentDescription = "",
                        )
                    }
                },
                backgroundColor = MaterialTheme.colors.background,
                contentColor = contentColorFor(MaterialTheme.colors.background),
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                ButtonToggleGroup(
                    items = envItems.map { item -> item.name },
                    selectedIndex = uiState.selectedEnv?.let { envItems.indexOf(it) },
                    onSelected = { newEnv ->
                        envItems.getOrNull(newEnv)?.let { model.reset(it) }
                    }
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .toggleable(
                        value = uiState.forceChina,
                        role = Role.Checkbox,
                        onValueChange = {
                            model.onForceChinaCheckedChange(it)
                        }
                    )
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onCheckedChange is null, so the box only shows forceChina and taps fall through
                // to the row's toggleable.
                Checkbox(checked = uiState.forceChina, onCheckedChange = null)
                Text(
                    text = "Force use CN proxy",
                    modifier = Modifier.padding(start = 8.dp)
                )
            }

            Row {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Draws one row per host item, in uiState order.
                    uiState.hostItems.forEach { hostItem ->
                        ApiHostRow(
                            item = hostItem,
                            onHostUpdated = { hostId, hostName -> model.onHostUpdated(hostId, hostName) }
                        )
                    }
                    // An empty 64dp row adds space after the last field at the bottom of the
                    // scroll.
                    Row(
                        modifier = Modifier.height(64.dp),
                    ) {}
                }

            }
        }
    }
}

/**
 * Holds no state of its own: the field always shows item.host, so typed text appears only once the
 * model updates the item. The default callback drops edits.
 */
@Composable
fun ApiHostRow(
    item: ApiHostItem,
    onHostUpdated: (String, String) -> Unit = { _, _ -> },
) {
    Row(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
    ) {
        OutlinedTextField(
            value = item.host,
            onValueChange = { onHostUpdated(item.id, it) },
            modifier = Modifier.fillMaxWidth(),
            label = {
                Text(item.name)
            },
            trailingIcon = {
                if (item.host.isNotBlank()) {
                    // Clearing sends an empty string for this id; the icon shows only while the
                    // host is not blank.
                    IconButton(onClick = { onHostUpdated(item.id, "") }) {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = "",
                        )
                    }
                }
            },
            isError = item.isValid.not(),
        )
    }
}
