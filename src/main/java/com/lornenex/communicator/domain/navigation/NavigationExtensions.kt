/*
 * Extension functions that validate navigation menu elements, prune them by visibility policy, and
 * turn them into menu bar items and Bundles. addToMenuBar stores each element as JSON in its
 * item's intent, and getNavElement reads it back. createBundle writes route query parameters and
 * serialized quick actions, and getQuickActions parses those back, so the extra keys on each side
 * must stay matched. Item ids, routes and display text are derived from strings by normalizing
 * separators and case. Icon drawables are found by resource name and tinted from the icon's color
 * or a caller default.
 */
package com.lornenex.communicator.domain.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem

import com.lornenex.communicator.R
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.security.PolicyResource
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DrawableHelper
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.ResourceHelper
import com.lornenex.core.utility.toGson
import com.lornenex.core.utility.toLocalizedString
import com.lornenex.core.utility.toResourceKey
import com.lornenex.core.utility.toTitleCase
import com.lornenex.tamarack.model.Icon
import com.lornenex.tamarack.model.NavigationElement
import com.lornenex.tamarack.model.NavigationMenu
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Locale

/**
 * A null or empty element list is invalid. After the first invalid element the flag stays false,
 * so the remaining elements are skipped.
 */
fun NavigationMenu.isValid(): Boolean {
    var isValid = !navigationElements.isNullOrEmpty()
    navigationElements?.forEach { element ->
        if (isValid)
            isValid = element.isValid()
    }

    return isValid
}

/**
 * Needs non-blank display text, and every nested element and quick action must pass the same check
 * recursively. A null child list counts as valid.
 */
fun NavigationElement.isValid(): Boolean {
    var isValid = !displayText.isNullOrBlank()
    elements?.forEach { element ->
        if (isValid)
            isValid = element.isValid()
    }

    quickActions?.forEach { element ->
        if (isValid)
            isValid = element.isValid()
    }

    return isValid
}

@SuppressLint("InflateParams")
fun NavigationElement.addToMenuBar(context: Context, menu: Menu): MenuItem {
    val inflater = LayoutInflater.from(context)
    val title = localizedDisplayText(context)
    val drawable = icon?.getIconDrawable(context)

    // The whole element is serialized under "nav_element" so getNavElement can rebuild it from the
    // MenuItem later.
    val item = menu.add(title)
        .apply {
            intent = Intent()
                .putExtra("nav_element", this@addToMenuBar.toGson())
        }

    // No parent is passed because the view is attached through item.actionView rather than added
    // to a layout.
    val actionView = inflater.inflate(R.layout.menu_action_item, null)
    actionView.findViewById<MaterialButton>(R.id.menu_item_button).apply {
        icon = drawable
        text = title

        // Tint is only set when getIconColor yields a parsed color. Empty, "no-tint" or unparsable
        // colors leave the button's own tint.
        this@addToMenuBar.icon?.getIconColor()?.let { color -> iconTint = ColorStateList.valueOf(color) }
    }

    item.actionView = actionView
    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    return item
}

fun Icon.copy(): Icon {
    return Icon().id(id).key(key).type(type).color(color)
}

fun NavigationElement.createBundle(context: Context): Bundle? {

    // Returns null when the route is blank or DrawerMenuManager cannot turn it into a uri.
    if (route.isNullOrBlank()) return null

    val uri = DrawerMenuManager.uriFromRoute(route)
    if (uri == null) return null

    return Bundle().apply {
        putString("nav_item_id", itemId())
        putString("route", route)
        putString("title", localizedDisplayText(context))

        if (itemId() == "report-event")
            putString("EXTRA_STARTED_BY", "REPORT_INCIDENT")
        // Query parameters are written after the fixed keys, so a parameter named "route" or
        // "title" replaces those values. Blank parameter values are dropped.
        uri.queryParameterNames.forEach { key ->
            uri.getQueryParameter(key)
                ?.takeIf { !it.isBlank() }
                ?.let { this.putString(key, it) }
        }
        // Uses the same parameterized List type that Bundle.getQuickActions parses with.
        this@createBundle.quickActions?.let { actions ->
            putString("quick_actions", gson.toJson(actions, TypeToken.getParameterized(List::class.java, NavigationElement::class.java).type))
        }
    }
}

/**
 * Removes, in place, each element the policy does not allow as VISIBLE. Children are filtered
 * first on a mutable copy that is assigned back. A null child list stays null.
 */
fun MutableList<NavigationElement>.filterByPermissions(policy: PolicyManager) {
    val iterator = iterator()

    while (iterator.hasNext()) {
        val item = iterator.next()

        // Process the sub-menu elements (if any) reusing this method
        val list = item.elements?.let { elements -> elements.toMutableList() }
        list?.filterByPermissions(policy)
        item.elements = list

        // Make sure the current user is permitted this element
        if (!policy.isPermitted(item.getSecurableResource(), PolicyAction.VISIBLE)) {
            logger.d("applyPermissions - removing: ${item.itemId()}")
            // Removing through the iterator keeps the ongoing iteration valid.
            iterator.remove()
        }
    }
}

/**
 * Mutates and returns the receiver. For example, "my_reports" gives display text from the words
 * "my" and "reports", each passed through toTitleCase, and the route "/my-reports".
 */
fun NavigationElement.generateHeader(itemId: String): NavigationElement {
    displayText(itemId.toNavDisplayText())
        .type(DrawerMenuItem.TypeEnum.Header.string)
        .route(itemId.toNavRoute())
    return this
}

/*
  The item's icon is determined from the name and is not
  directly provided from the service.
*/
fun NavigationElement.generateItem(itemId: String): NavigationElement {
    displayText(itemId.toNavDisplayText())
        .type(DrawerMenuItem.TypeEnum.Item.string)
        .icon(Icon()
            .key(itemId.toResourceKey())
            .type(Icon.TypeEnum.ASSET))
        .route(itemId.toNavRoute())

    return this
}

/**
 * Returns null for a null, empty or "no-tint" color. A value Color.parseColor rejects is logged
 * and also gives null.
 */
fun Icon.getIconColor(): Int? {

    color?.let { color ->
        if (color.isEmpty() || color.isNoTint())
            return null

            try {
                return Color.parseColor(color)
            } catch (e: Exception) {
                logger.w("getIconColor error: color='$color' ${e.message}")
            }
    }

    return null
}

fun Icon.getIconDrawable(context: Context, defaultTint: Int? = null, colorConvertToDefault: String? = null): Drawable? {
    // Example: an ASSET icon with key "home" looks up the drawable "ic_nav_home". URI icons never
    // resolve to a drawable here.
    val result = when(type) {
        Icon.TypeEnum.MATERIAL -> String.format("mat_%s", key)
        Icon.TypeEnum.BUNDLE -> String.format("ic_nav_%s", key)
        Icon.TypeEnum.ASSET -> String.format("ic_nav_%s", key)
        Icon.TypeEnum.URI -> return null
    }

    val id = ResourceHelper.getDrawableId(context, result)
    // An id of 0 is treated as no such drawable.
    if (id == 0)
        return null

    val drawable = try {
        context.getDrawable(id)
    } catch (e: Exception) {
        logger.w("getIconDrawable error: key='$result'", e)
        null
    }

    if (color.isNoTint()) {
        // No tint requested
        return drawable
    }

    // A color matching colorConvertToDefault is cleared so the default tint applies
    if (color?.equals(colorConvertToDefault, true) == true) {
        // This clears the color on the Icon itself, so the change outlasts this call. getIconColor
        // then returns null and defaultTint is used.
        color = null
    }

    // The icon's own color wins over defaultTint. If neither exists, the drawable is returned
    // untinted.
    val overrideTint = getIconColor() ?: defaultTint

    return if (overrideTint != null)
        DrawableHelper.tintDrawable(drawable, overrideTint)
    else
        drawable
}

fun MenuItem.getNavElement(): NavigationElement? {
    val result = intent?.getStringExtra("nav_element") ?: return null
    return GsonHelper.tryParseJson(result, NavigationElement::class.java)
}

fun Bundle.getQuickActions(): List<NavigationElement>? {
    val result = getString("quick_actions") ?: return null
    return gson.fromJson<List<NavigationElement>>(
        result,
        TypeToken.getParameterized(List::class.java, NavigationElement::class.java).type
    )
}

fun NavigationElement.getSecurableResource(): PolicyResource {
    // These are the resource type and id that filterByPermissions checks.
    return PolicyResource("DrawerMenuItem", itemId())
}

/**
 * Case-insensitive match. A null string gives false.
 */
fun String?.isNoTint() = this?.equals("no-tint", true) == true

fun NavigationElement.itemId(): String {
    // Route is preferred over name. For example, "/Incident_Log?id=3" becomes "incident-log".
    return when {
        route != null -> route.toNavItemId()
        name != null -> name.toNavItemId()
        else -> "unknown"
    }
}

fun NavigationElement.localizedDisplayText(context: Context): String? {
    return displayText?.toLocalizedString(context, "nav_")
}

/**
 * Child elements are not copied. Icon and quick actions are shared by reference, and a null
 * display text becomes "".
 */
fun NavigationElement.shallowCopy(): NavigationElement {
    return NavigationElement()
        .name(name)
        .displayText(displayText ?: "")
        .icon(icon)
        .type(type)
        .route(route)
        .style(style)
        .quickActions(quickActions)
}

@SuppressLint("DefaultLocale")
fun String.toNavDisplayText(): String {
    // Repeated separators yield empty words. For example, "a--b" becomes two words joined by two
    // spaces.
    return replace('-', ' ').replace('_', ' ')
        .split(' ')
        .fold(StringBuilder()) { acc, value ->
            if (acc.isNotEmpty()) {
                acc.append(' ')
            }
            acc.append(value.toTitleCase(Locale.ROOT))
        }
        .toString()
}

fun String.toNavItemId(): String {
    // Text before the first '/' and after the first '?' is dropped. With no '/', the whole string
    // is kept. For example, "/reports/list?x=1" gives "reports/list".
    return substringAfter('/').substringBefore('?')
        .lowercase(Locale.ROOT)
        .replace(' ', '-')
        .replace('_', '-')
}

fun String.toNavRoute(): String {
    val route = toNavItemId()

    // Example: "Help_Desk" becomes "help-desk", then "/help-desk". An id that still begins with
    // '/' (from input "//a") is returned unchanged.
    if (route.startsWith('/'))
        return route
    return "/$route"
}

/**
 * Shared by createBundle and getQuickActions so quick actions are written and read with the same
 * configuration.
 */
private val gson: Gson = GsonHelper.buildGson(true)
private val logger = AppLogger.get("NavigationExtensions")
