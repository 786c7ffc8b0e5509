/*
 * Holds permission and feature keys as string constants in one object, so callers refer to each
 * key by name instead of retyping its value. The strings follow no single format: some carry a
 * "hickory." prefix, some are dotted module.action pairs, and some are plain hyphenated words.
 * PolicyManager.hasPermission and hasPermissions accept such strings and hand them to
 * User.isPermitted.
 */
package com.lornenex.communicator.security

/**
 * Silences unused-symbol warnings for these constants.
 */
@Suppress("Unused")
object Permissions {

	const val ACKNOWLEDGE_RECEIPT = "hickory.AcknowledgeReceiptEnable"
	/**
	 * Editing a value changes the key that every user of the constant checks, while the constant's
	 * name stays the same.
	 */
	const val ADVANCED_RECIPIENT_SELECTION = "advanced-recipient-selection"
	const val ALERT_CREATE = "quick-alert.create"
	const val ALERT_PRIORITY_REQUIRED = "hickory.alert-priority-v2"
	const val BEACON_USER = "mobile.mobileBeaconUser"
	const val BRANDING = "branding.send.feature"
	/**
	 * The trailing semicolons on a few of these lines are optional in Kotlin and change nothing.
	 */
	const val CHAT_INITIATE = "chat.initiate";
	const val CHAT_NOTIFICATIONS_LARGE = "sendbird-chat.large-chat-notifications"
	const val CHAT_PARTICIPATE = "chat.participate";
	const val CHAT_SEND_BIRD = "sendbird-chat.feature"
	const val CHINA_OPERATIONS = "hickory.china-operations";
	const val CONTENT_V2_VIEW = "cms.bcp"
	const val CONTENT_V3_VIEW = "content-management.contentViewer"
	const val DIRECTORIES = "hickory.directories-feature"
	const val FACILITY_MAP_SELECTION = "hickory.AlertFacilityMapSelection"
	const val INCIDENT_V2_VIEW = "incident-v2"
	const val MESSAGE_PERSONALIZATION = "hickory.use-message-personalization"
	const val MOBILE_THEME_API = "hickory.mobile-theme-api"
	const val MY_CONTACTS_VIEW = "my-contacts.view"
	const val OFFLINE_TASKLISTS = "hickory.offline-sync-tasklists"
	const val PINNED_TEMPLATES = "pinned-templates.feature"
	const val POCKET_GUIDE = "hickory.bundle-incident-guide";
	const val POLL_CREATE = "poll.create"
	const val PUBLIC_ALERT = "hickory.PublicAlert"
	const val PUBLIC_ALERT_WEB_PAGE = "hickory.public-alert-web-page"
	const val RECIPIENT_SELECTION_V2 = "recipient-selection-v2.feature"
	const val SOCIAL_MEDIA = "hickory.SocialMediaSend"
	const val SPLIT_DIRECTORY = "hickory.split-hickory-directory-by-classification"
	const val TASKLISTS_ACTIVATE_TEMPLATE = "hickory.TasklistsActivateTemplate";
	const val TASKLISTS_ASSIGNED = "tasklists.assigned"
	const val TASKLISTS_MANAGE_CREATE = "hickory.TasklistsManageCreate"
	const val TASKLISTS_OWNED = "tasklists.owned"
	const val TEAMS_CHANNEL = "hickory.microsoft-teams"
	const val TRANSLATE_REQUEST = "translate.request"
	const val USER_NAVIGATION = "hickory.UserNavigation"
	const val VOICE_CHANNEL = "hickory.AlertTelephonyEnable"
	const val VOICE_PRIORITY = "hickory.AlertPriorityEnabled"
	const val VOICE_WORKFLOW = "hickory.AlertWorkflow"
}
