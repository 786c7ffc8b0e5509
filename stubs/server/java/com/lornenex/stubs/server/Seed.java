// Stand-in back ends: the seed data the server starts from (each top-level array is a table).
package com.lornenex.stubs.server;

final class Seed {
    private Seed() {
    }

    static final String JSON = """
{
"config": [
  {"id": "auth", "accessTokenSeconds": 3600},
  {"id": "alerts", "pollOpenHours": 72},
  {"id": "geo", "country": "US"}
],
"accounts": [
  {"id": 201, "email": "pat.lee@springfield.example", "firstName": "Pat", "lastName": "Lee", "tenantId": 7, "agency": "Springfield County",
   "roles": ["sender", "manager"], "contactId": 1001, "brandId": 1, "disclaimerAccepted": true, "incidentActions": ["View", "Create", "Edit"],
   "permissions": ["hickory.UserNavigation", "incident-v2", "hickory.directories-feature", "hickory.mobile-theme-api", "hickory.AcknowledgeReceiptEnable",
     "hickory.TasklistsManageCreate", "hickory.TasklistsActivateTemplate", "hickory.PublicAlert", "hickory.SocialMediaSend", "hickory.AlertTelephonyEnable",
     "hickory.system-message-banner", "hickory.offline-sync-tasklists", "hickory.AlertWorkflow", "TasklistsAssigned", "TasklistsManage",
     "chat.participate", "chat.initiate", "quick-alert.create", "poll.create", "tasklists.assigned", "my-contacts.view", "pinned-templates.feature",
     "translate.request", "advanced-recipient-selection", "mobile.mobileBeaconUser", "hickory.TasklistsModifyOnActivation"]},
  {"id": 202, "email": "sam.ortiz@springfield.example", "firstName": "Sam", "lastName": "Ortiz", "tenantId": 7, "agency": "Springfield County",
   "roles": ["recipient"], "contactId": 1002, "brandId": 1, "disclaimerAccepted": false, "incidentActions": ["View"],
   "permissions": ["hickory.UserNavigation", "incident-v2", "hickory.AcknowledgeReceiptEnable", "TasklistsAssigned", "chat.participate"]},
  {"id": 203, "email": "riley.chen@springfield.example", "firstName": "Riley", "lastName": "Chen", "tenantId": 7, "agency": "Springfield County",
   "roles": ["responder"], "contactId": 1003, "brandId": 2, "disclaimerAccepted": true, "incidentActions": ["View", "Edit"],
   "permissions": ["hickory.UserNavigation", "incident-v2", "hickory.directories-feature", "TasklistsAssigned", "TasklistsManage", "chat.participate",
     "content-management.contentViewer", "cms.bcp", "mobile.mobileBeaconUser"]},
  {"id": 100, "email": "support@notifyco.example", "firstName": "Support", "lastName": "Desk", "tenantId": 0, "agency": "Vendor support",
   "roles": ["support"], "contactId": 1000, "brandId": 1, "disclaimerAccepted": true, "incidentActions": [], "permissions": ["hickory.UserNavigation"]}
],
"contacts": [
  {"id": 1000, "tenantId": 0, "credentialId": 100, "firstName": "Support", "lastName": "Desk", "title": "Vendor support", "type": "Admin", "userType": "Internal",
   "emails": [{"address": "support@notifyco.example"}], "phones": [], "groupIds": []},
  {"id": 1001, "tenantId": 7, "externalId": "emp-1001", "credentialId": 201, "firstName": "Pat", "lastName": "Lee", "title": "Emergency Manager", "type": "Admin", "userType": "Internal",
   "emails": [{"address": "pat.lee@springfield.example"}], "phones": [{"number": "+12175550101", "phoneType": "Cell", "priority": 1}], "chatUser": {"id": "201"},
   "groupIds": ["101", "102"], "city": "Springfield", "stateCode": "IL", "location": {"lat": 39.7990, "lng": -89.6440}},
  {"id": 1002, "tenantId": 7, "externalId": "emp-1002", "credentialId": 202, "firstName": "Sam", "lastName": "Ortiz", "title": "Firefighter", "type": "Contact", "userType": "Internal",
   "emails": [{"address": "sam.ortiz@springfield.example"}], "phones": [{"number": "+12175550102", "phoneType": "Cell", "priority": 1}], "chatUser": {"id": "202"},
   "groupIds": ["102", "103"], "city": "Springfield", "stateCode": "IL", "location": {"lat": 39.8120, "lng": -89.6510}},
  {"id": 1003, "tenantId": 7, "externalId": "emp-1003", "credentialId": 203, "firstName": "Riley", "lastName": "Chen", "title": "Shelter Coordinator", "type": "Contact", "userType": "Internal",
   "emails": [{"address": "riley.chen@springfield.example"}], "phones": [{"number": "+12175550103", "phoneType": "Home", "priority": 1}], "chatUser": {"id": "203"},
   "groupIds": ["101", "104"], "city": "Chatham", "stateCode": "IL", "location": {"lat": 39.6760, "lng": -89.7040}},
  {"id": 1004, "tenantId": 7, "externalId": "emp-1004", "firstName": "Morgan", "lastName": "Diaz", "title": "Engineer", "type": "Contact", "userType": "Internal",
   "emails": [{"address": "morgan.diaz@springfield.example"}], "phones": [{"number": "+12175550104", "phoneType": "Cell", "priority": 1}],
   "groupIds": ["103"], "city": "Chatham", "stateCode": "IL", "location": {"lat": 39.6800, "lng": -89.7000}},
  {"id": 1005, "tenantId": 7, "externalId": "res-1005", "firstName": "Jordan", "lastName": "Blake", "title": "Resident", "type": "Contact", "userType": "Public",
   "emails": [{"address": "jordan.blake@mail.example"}], "phones": [],
   "groupIds": ["104"], "city": "Springfield", "stateCode": "IL", "location": {"lat": 39.8010, "lng": -89.6400}},
  {"id": 1006, "tenantId": 7, "externalId": "emp-1006", "firstName": "Casey", "lastName": "Nguyen", "title": "Public Information Officer", "type": "Contact", "userType": "Internal",
   "emails": [{"address": "casey.nguyen@springfield.example"}], "phones": [{"number": "+12175550106", "phoneType": "Business", "priority": 1}],
   "groupIds": ["102"], "city": "Springfield", "stateCode": "IL", "location": {"lat": 39.7980, "lng": -89.6500}}
],
"groups": [
  {"id": 101, "name": "Fire Department", "isLink": false, "classification": "Internal"},
  {"id": 102, "name": "EOC Staff", "isLink": false, "classification": "Internal"},
  {"id": 103, "name": "Station 3", "isLink": false, "parentId": 101, "classification": "Internal"},
  {"id": 104, "name": "Residents - Downtown", "isLink": false, "classification": "Public"}
],
"alerts": [
  {"id": 3003, "userId": 201, "alertType": "Poll", "timeSent": "2024-01-10T15:00:00Z",
   "channels": {"push": {"send": true}, "email": {"send": true}},
   "message": {"basic": {"subject": "Quarterly drill availability", "message": "Can you attend the January drill?"}, "priority": "NonEmergency",
     "poll": {"question": "Can you attend?", "options": [{"optionId": 1, "description": "Yes", "selectionChoice": 1}, {"optionId": 2, "description": "No", "selectionChoice": 2}]}},
   "recipients": {"contactIds": [1002, 1003]}},
  {"id": 3001, "userId": 201, "alertType": "Default", "requestConfirmation": true,
   "channels": {"push": {"send": true}, "email": {"send": true}, "textMessage": {"send": true}},
   "message": {"basic": {"subject": "Boil water advisory", "message": "Boil tap water for one minute before drinking until further notice."}, "priority": "Emergency",
     "incidentEvent": {"id": "ev-1", "name": "River flooding"}},
   "recipients": {"groupIds": [102]}},
  {"id": 3002, "userId": 201, "alertType": "Poll",
   "channels": {"push": {"send": true}},
   "message": {"basic": {"subject": "Night shift coverage", "message": "Who can cover tonight's shift at Station 3?"}, "priority": "NonEmergency",
     "poll": {"question": "Can you cover tonight?", "options": [{"optionId": 1, "description": "Yes", "selectionChoice": 1}, {"optionId": 2, "description": "No", "selectionChoice": 2}, {"optionId": 3, "description": "Maybe later", "selectionChoice": 3}]}},
   "recipients": {"groupIds": [101]}}
],
"templates": [
  {"id": 401, "name": "Severe Weather Warning", "alertType": "Default", "action": "Send", "pinned": true, "icon": {"type": "Material", "key": "thunderstorm", "color": "#CC0000"},
   "alertSettings": {"alertType": "Default", "brandId": 1, "requestConfirmation": true, "channels": {"push": {"send": true}, "email": {"send": true}, "textMessage": {"send": true}},
     "message": {"basic": {"subject": "Severe weather warning", "message": "A severe thunderstorm warning is in effect. Seek shelter indoors."}, "priority": "Emergency"},
     "recipients": {"groupIds": [102, 104]}}},
  {"id": 402, "name": "Shift Availability Poll", "alertType": "Poll", "action": "Edit", "pinned": true, "icon": {"type": "Material", "key": "how_to_vote"},
   "alertSettings": {"alertType": "Poll", "brandId": 1, "channels": {"push": {"send": true}},
     "message": {"basic": {"subject": "Shift availability", "message": "Are you available for an extra shift?"},
       "poll": {"question": "Available?", "options": [{"optionId": 1, "description": "Yes", "value": "Yes", "selectionChoice": 1}, {"optionId": 2, "description": "No", "value": "No", "selectionChoice": 2}]}},
     "recipients": {"groupIds": [101]}}},
  {"id": 403, "name": "Road Closure", "alertType": "Default", "action": "Preview", "pinned": false, "icon": {"type": "Material", "key": "traffic"},
   "alertSettings": {"alertType": "Default", "brandId": 2, "channels": {"email": {"send": true}},
     "message": {"basic": {"subject": "Road closure", "message": "Main Street is closed between 1st and 5th Avenue."}}, "recipients": {"groupIds": [104]}}}
],
"alertForms": [
  {"id": "Default", "fields": [{"name": "template"}, {"name": "priority"}, {"name": "sender"}, {"name": "recipients", "required": true}, {"name": "channels"},
    {"name": "incident-v2"},
    {"name": "subject", "required": true}, {"name": "message"}, {"name": "social"}, {"name": "location"}]},
  {"id": "Poll", "fields": [{"name": "template"}, {"name": "priority"}, {"name": "sender"}, {"name": "recipients", "required": true}, {"name": "channels"},
    {"name": "incident-v2"},
    {"name": "subject", "required": true}, {"name": "message"}, {"name": "pollQuestion", "required": true}, {"name": "pollOptions", "required": true}]}
],
"files": [
  {"Id": 601, "id": "601", "FileName": "road-closure.mp3", "ContentType": "audio/mpeg", "Extension": ".mp3", "FileSize": 4, "Length": 4, "IsImage": false, "IsAudio": true,
   "IsPrivate": false, "Path": "/road-closure.mp3", "PublicUrl": "/api/Files/601/content", "TenantId": "7", "DateCreated": "2025-03-01T09:00:00Z", "bytes": "SUQzAw=="},
  {"Id": 602, "id": "602", "FileName": "detour.pdf", "ContentType": "application/pdf", "Extension": ".pdf", "FileSize": 5, "Length": 5, "IsImage": false, "IsAudio": false,
   "IsPrivate": false, "Path": "/detour.pdf", "PublicUrl": "/api/Files/602/content", "TenantId": "7", "DateCreated": "2025-03-01T09:00:00Z", "bytes": "JVBERi0="}
],
"templateFolders": [
  {"id": "root", "name": "All templates", "templateIds": [], "folders": [
    {"name": "Weather", "templateIds": ["401"], "folders": []},
    {"name": "Operations", "templateIds": ["402", "403"], "folders": []}]}
],
"brands": [
  {"id": 1, "brandName": "Springfield Alerts", "isDefault": true, "primaryColor": "#0B5394", "secondaryColor": "#F1C232", "defaultSubject": "Springfield Alerts",
   "defaultDisplayName": "Springfield County OEM", "defaultReplyTo": "oem@springfield.example", "logoUrl": "https://springfield.example/logo.png", "regionId": 7,
   "primaryTextColor": "#FFFFFF", "isRedSendAlert": false, "publicSupport": {"email": "help@springfield.example", "phone": "+12175550199"},
   "internalSupport": {"email": "oem@springfield.example", "phone": "+12175550100"}},
  {"id": 2, "brandName": "Springfield Schools", "isDefault": false, "primaryColor": "#38761D", "secondaryColor": "#FFFFFF", "defaultSubject": "Schools notice",
   "defaultDisplayName": "Springfield Schools", "defaultReplyTo": "schools@springfield.example", "regionId": 7}
],
"incidents": [
  {"id": "inc-1", "externalId": "EXT-1", "name": "Winter Storm Ada", "priority": "Emergency", "type": "Named"},
  {"id": "inc-2", "externalId": "EXT-2", "name": "General Operations", "priority": "NonEmergency", "type": "Generic"},
  {"id": "inc-3", "externalId": "EXT-3", "name": "Chemical Spill Route 4", "priority": "Emergency", "type": "Named"}
],
"tasklists": [
  {"id": "tl-1", "title": "Flood response", "description": "First hours of a river flood", "isActive": true, "priority": "Emergency",
   "createdOn": "2025-03-02T08:20:00Z", "modifiedOn": "2025-03-02T08:20:00Z",
   "incidentEvent": {"id": "ev-1", "name": "River flooding", "incidentType": {"id": "it-1", "name": "Flood", "classification": "Emergency"}},
   "facilities": [{"id": "fac-2", "name": "Riverside Shelter"}],
   "createdBy": {"id": 201, "externalId": "acct-201", "credentialId": 201, "chatId": "201", "name": {"givenName": "Pat", "familyName": "Lee"}},
   "users": [{"user": {"id": 201, "externalId": "acct-201", "credentialId": 201, "chatId": "201", "name": {"givenName": "Pat", "familyName": "Lee"}}, "isManager": true, "isAssignee": true},
             {"user": {"id": 202, "externalId": "acct-202", "credentialId": 202, "chatId": "202", "name": {"givenName": "Sam", "familyName": "Ortiz"}}, "isAssignee": true}],
   "groups": [],
   "tasks": [{"id": "task-1", "sequence": 1, "title": "Open Riverside Shelter", "description": "Unlock, power on, set up cots", "isComplete": false, "isSkipped": false, "activities": []},
             {"id": "task-2", "sequence": 2, "title": "Sandbag Main Street", "description": "Coordinate with Public Works", "isComplete": false, "isSkipped": false, "activities": []},
             {"id": "task-3", "sequence": 3, "title": "Notify residents", "description": "Send the evacuation advisory", "isComplete": true, "isSkipped": false, "activities": []}]}
],
"tasklistTemplates": [
  {"id": "tpl-1", "title": "Shelter opening checklist", "description": "Steps to open a shelter", "priority": "Emergency", "isActive": true,
   "incidentTypes": [{"id": "it-1", "name": "Flood"}], "facilities": [],
   "users": [{"user": {"id": 203, "externalId": "acct-203", "credentialId": 203, "chatId": "203", "name": {"givenName": "Riley", "familyName": "Chen"}}, "isAssignee": true, "isActivator": true}],
   "tasks": [{"id": "tt-1", "sequence": 1, "title": "Inspect the building"}, {"id": "tt-2", "sequence": 2, "title": "Stock water and blankets"}, {"id": "tt-3", "sequence": 3, "title": "Open registration desk"}]},
  {"id": "tpl-2", "title": "Fire station readiness", "description": "Daily readiness checks", "priority": "NonEmergency", "isActive": true,
   "incidentTypes": [{"id": "it-2", "name": "Fire"}], "facilities": [{"id": "fac-1", "name": "Station 3"}], "users": [],
   "userSearches": [{"name": "Public Works on call", "isAssignee": true, "searches": [{"oneOf": [{"field": "membership.path", "value": "*/hg-1/*", "filterType": "Wildcard"},
     {"field": "attributes.onCall", "value": "true", "filterType": "Term"}]}], "sort": [{"field": "lastName", "sortOrder": "Asc"}]}],
   "tasks": [{"id": "tt-4", "sequence": 1, "title": "Check breathing apparatus"}, {"id": "tt-5", "sequence": 2, "title": "Test radios"}]}
],
"questionnaires": [
  {"id": "q-1", "questions": [
    {"id": "sq-1", "sequence": 1, "text": "Are there injuries?", "options": [{"id": "o-1", "sequence": 1, "text": "Yes"}, {"id": "o-2", "sequence": 2, "text": "No"}, {"id": "o-3", "sequence": 3, "text": "Unknown"}]},
    {"id": "sq-2", "sequence": 2, "text": "Is critical infrastructure damaged?", "options": [{"id": "o-4", "sequence": 1, "text": "Yes"}, {"id": "o-5", "sequence": 2, "text": "No"}]}]}
],
"socialAccounts": [
  {"id": 501, "accountName": "SpringfieldOEM", "socialMediaAccountType": "Twitter", "isAccessTokenValid": true},
  {"id": 502, "accountName": "Springfield County", "secretName": "Springfield County", "socialMediaAccountType": "Facebook", "isAccessTokenValid": true},
  {"id": 503, "accountName": "Springfield Neighbors", "socialMediaAccountType": "Nextdoor", "isAccessTokenValid": true},
  {"id": 504, "accountName": "Old County Page", "secretName": "Old County Page", "socialMediaAccountType": "Facebook", "isAccessTokenValid": false}
],
"nextdoorGroups": [
  {"id": "nd-1", "accountId": 503, "name": "Downtown"}, {"id": "nd-2", "accountId": 503, "name": "Riverside"}, {"id": "nd-3", "accountId": 503, "name": "Hillcrest"}
],
"assets": [
  {"id": "fac-1", "externalId": "fac-1", "name": "Station 3", "attributes": [{"name": "address", "value": "300 Oak St, Springfield"}, {"name": "phone", "value": "+12175550300"}]},
  {"id": "fac-2", "externalId": "fac-2", "name": "Riverside Shelter", "attributes": [{"name": "address", "value": "12 River Rd, Springfield"}]}
],
"navigation": [
  {"id": "main", "defaultRoute": "/alerts-received",
   "navigationElements": [
     {"name": "alerts", "displayText": "Alerts", "type": "header", "elements": [
       {"name": "received", "displayText": "Received", "type": "item", "route": "/alerts-received", "icon": {"type": "Material", "key": "inbox"},
        "quickActions": [{"displayText": "Send alert", "type": "action", "route": "/send-alert", "icon": {"type": "Material", "key": "campaign"}},
                         {"displayText": "New poll", "type": "action", "route": "/send-poll", "icon": {"type": "Material", "key": "how_to_vote"}}]},
       {"name": "sent", "displayText": "Sent", "type": "item", "route": "/communication-sent", "icon": {"type": "Material", "key": "send"}, "permission": "hickory.PublicAlert",
        "quickActions": [{"displayText": "Send alert", "type": "action", "route": "/send-alert", "icon": {"type": "Material", "key": "campaign"}},
                         {"displayText": "New poll", "type": "action", "route": "/send-poll", "icon": {"type": "Material", "key": "how_to_vote"}}]},
       {"name": "templates", "displayText": "Pinned templates", "type": "item", "route": "/pinned-templates", "icon": {"type": "Material", "key": "push_pin"},
        "permission": "pinned-templates.feature"}]},
     {"name": "incidents", "displayText": "Incidents", "type": "item", "route": "/incident-events", "icon": {"type": "Material", "key": "report"}, "permission": "incident-v2"},
     {"name": "tasklists", "displayText": "Tasklists", "type": "item", "route": "/assigned-tasks", "icon": {"type": "Material", "key": "checklist"}},
     {"name": "chat", "displayText": "Chat", "type": "item", "route": "/secure-chat", "icon": {"type": "Material", "key": "chat"}},
     {"name": "contacts", "displayText": "Contacts", "type": "item", "route": "/my-contacts", "icon": {"type": "Material", "key": "contacts"}},
     {"name": "content", "displayText": "Help library", "type": "item", "route": "/content-v2", "icon": {"type": "Material", "key": "menu_book"}},
     {"name": "guide", "displayText": "Incident pocket guide", "type": "item", "route": "/incident-pocket-guide", "icon": {"type": "Material", "key": "local_library"}},
     {"name": "plans", "displayText": "Plans", "type": "item", "route": "/content-v3", "icon": {"type": "Material", "key": "library_books"},
      "permission": "content-management.contentViewer"},
     {"name": "settings", "displayText": "Settings", "type": "item", "route": "/settings", "icon": {"type": "Material", "key": "settings"}}],
   "quickActions": [
     {"name": "send", "displayText": "Send alert", "type": "action", "route": "/send-alert", "icon": {"type": "Material", "key": "campaign"}, "permission": "hickory.PublicAlert"},
     {"name": "poll", "displayText": "New poll", "type": "action", "route": "/send-poll", "icon": {"type": "Material", "key": "how_to_vote"}, "permission": "hickory.PublicAlert"}]}
],
"disclaimer": [
  {"id": "disclaimer", "data": "<h3>Terms of use</h3><p>This service is for official emergency communication. Messages are logged.</p>"}
],
"bundleTheme": [
  {"id": "theme", "settings": {"appLogoFile": "logo.png", "showPocketGuide": true, "backgroundColor": "#0B5394", "showBigAlertIconOnDrawer": true},
   "pocketGuide": [{"path": "basics", "title": "Basics", "pages": [
     {"path": "call-911.html", "title": "Call 911", "html": "<html><body><h1>Call 911</h1><p>Call 911 in a life-threatening emergency.</p></body></html>"}]}]}
],
"cms": [
  {"id": "cms", "menu": [{"title": "Help library", "text": "Help library", "url": "", "children": [
                         {"title": "Welcome", "text": "About this app", "url": "file:///pages/welcome.html", "children": []},
                         {"title": "Preparedness", "text": "Plans and kits", "url": "", "children": [
                           {"title": "Build a kit", "text": "What to pack", "url": "file:///pages/kit.html", "children": []}]}]}],
   "pages": {"pages/welcome.html": "<html><body><h1>Welcome</h1></body></html>",
             "pages/kit.html": "<html><body><h1>Emergency kit</h1><ul><li>Water</li><li>Flashlight</li></ul></body></html>"}}
],
"incidentTypes": [
  {"id": "it-1", "name": {"value": "Flood", "translations": {"es": "Inundación"}}, "classification": "Emergency",
   "category": {"id": "cat-1", "name": "Natural hazards", "classification": "Emergency"}, "keywords": [{"value": "water"}, {"value": "river"}]},
  {"id": "it-2", "name": {"value": "Fire", "translations": {"es": "Incendio"}}, "classification": "Emergency",
   "category": {"id": "cat-1", "name": "Natural hazards", "classification": "Emergency"}, "keywords": [{"value": "smoke"}]},
  {"id": "it-3", "name": {"value": "Planned event"}, "classification": "Operations",
   "category": {"id": "cat-2", "name": "Operations", "classification": "Operations"}, "keywords": [{"value": "fair"}]}
],
"events": [
  {"id": "ev-1", "name": "River flooding", "reporter": "Pat Lee", "created": "2025-03-02T08:15:00Z", "priority": 1, "isArchived": false,
   "incidentCategory": {"id": "cat-1", "name": "Natural hazards", "classification": "Emergency"},
   "incidentType": {"id": "it-1", "name": "Flood", "classification": "Emergency", "categoryId": "cat-1", "showAssessment": true},
   "severityLevel": {"id": "sev-3", "name": "Severe", "description": "Threat to life", "colorCode": "#CC0000"},
   "incidentEventStatusSummary": {"id": "st-1", "name": "Active"},
   "facilities": [{"id": "fac-2", "name": "Riverside Shelter", "address1": "12 River Rd", "city": "Springfield", "state": "IL", "postalCode": "62702", "country": "US",
     "location": {"latitude": 39.7900, "longitude": -89.6600}}],
   "customLocation": {"latitude": 39.7910, "longitude": -89.6620}, "metadata": {"displayTags": {"zone": "Zone"}, "tags": {"zone": ["Riverside"]}},
   "activities": [{"id": "act-1", "title": "Event opened", "description": "River gauge above flood stage", "user": "Pat Lee", "timestamp": "2025-03-02T08:15:00Z"}]},
  {"id": "ev-2", "name": "County fair", "reporter": "Riley Chen", "created": "2025-06-01T10:00:00Z", "priority": 3, "isArchived": false,
   "incidentCategory": {"id": "cat-2", "name": "Operations", "classification": "Operations"},
   "incidentType": {"id": "it-3", "name": "Planned event", "classification": "Operations", "categoryId": "cat-2", "showAssessment": false},
   "severityLevel": {"id": "sev-1", "name": "Minor", "colorCode": "#6AA84F"}, "incidentEventStatusSummary": {"id": "st-1", "name": "Active"},
   "facilities": [{"id": "fac-3", "name": "County EOC", "location": {"latitude": 39.8000, "longitude": -89.6430}}], "metadata": {"displayTags": {}, "tags": {}}, "activities": []},
  {"id": "ev-3", "name": "Warehouse fire", "reporter": "Sam Ortiz", "created": "2024-11-20T22:40:00Z", "priority": 1, "isArchived": true,
   "incidentCategory": {"id": "cat-1", "name": "Natural hazards", "classification": "Emergency"},
   "incidentType": {"id": "it-2", "name": "Fire", "classification": "Emergency", "categoryId": "cat-1"}, "facilities": [], "activities": []}
],
"directories": [
  {"id": "dir-1", "tenantId": 7, "name": "Staff", "classification": ["Internal"], "source": "Directory"},
  {"id": "dir-2", "tenantId": 7, "name": "Community", "classification": ["Public"], "source": "Directory"},
  {"id": "00000000-0000-0000-0000-000000000000", "tenantId": 7, "name": "Internal", "classification": ["Internal"], "source": "Hickory"}
],
"hwGroups": [
  {"id": "hg-1", "tenantId": 7, "name": "Public Works", "classification": ["Internal"], "directoryId": "dir-1", "isLink": false, "path": "/hg-1/"},
  {"id": "hg-2", "tenantId": 7, "name": "Road Crew", "parentId": "hg-1", "classification": ["Internal"], "directoryId": "dir-1", "isLink": false, "path": "/hg-1/hg-2/"},
  {"id": "hg-3", "tenantId": 7, "name": "Water Department", "parentId": "hg-1", "classification": ["Internal"], "directoryId": "dir-1", "isLink": false, "path": "/hg-1/hg-3/"},
  {"id": "hg-4", "tenantId": 7, "name": "Volunteers", "classification": ["Public"], "directoryId": "dir-2", "isLink": false, "path": "/hg-4/"}
],
"hwUsers": [
  {"id": "hu-1", "tenantId": 7, "directoryId": "dir-1", "firstName": "Pat", "lastName": "Lee", "displayName": "Pat Lee", "title": "Emergency Manager", "classification": ["Internal"],
   "emails": [{"value": "pat.lee@springfield.example"}], "phoneNumbers": [{"value": "+12175550101", "type": "Cell", "allowSms": true, "allowVoice": true}],
   "membership": [{"id": "hg-1", "name": "Public Works", "path": "/hg-1/"}], "attributes": {"onCall": "false", "badge": "A-100"}, "dateCreated": "2024-05-01T12:00:00Z"},
  {"id": "hu-2", "tenantId": 7, "directoryId": "dir-1", "firstName": "Sam", "lastName": "Ortiz", "displayName": "Sam Ortiz", "title": "Crew Lead", "classification": ["Internal"],
   "emails": [{"value": "sam.ortiz@springfield.example"}], "phoneNumbers": [{"value": "+12175550102", "type": "Cell", "allowSms": true, "allowVoice": true}],
   "membership": [{"id": "hg-2", "name": "Road Crew", "path": "/hg-1/hg-2/"}], "attributes": {"onCall": "true", "badge": "A-205"}, "dateCreated": "2024-05-02T12:00:00Z"},
  {"id": "hu-3", "tenantId": 7, "directoryId": "dir-1", "firstName": "Alex", "lastName": "Rivera", "displayName": "Alex Rivera", "title": "Water Plant Manager", "classification": ["Internal"],
   "emails": [{"value": "alex.rivera@springfield.example"}], "phoneNumbers": [],
   "membership": [{"id": "hg-3", "name": "Water Department", "path": "/hg-1/hg-3/"}], "attributes": {"onCall": "true"}, "dateCreated": "2024-05-03T12:00:00Z"},
  {"id": "hu-4", "tenantId": 7, "directoryId": "dir-1", "firstName": "Taylor", "lastName": "Brooks", "displayName": "Taylor Brooks", "title": "Operator", "classification": ["Internal"],
   "emails": [{"value": "taylor.brooks@springfield.example"}], "phoneNumbers": [{"value": "+12175550114", "type": "Cell", "allowSms": true, "allowVoice": false}],
   "membership": [{"id": "hg-2", "name": "Road Crew", "path": "/hg-1/hg-2/"}], "attributes": {"onCall": "false"}, "dateCreated": "2024-05-04T12:00:00Z"},
  {"id": "hu-5", "tenantId": 7, "directoryId": "dir-2", "firstName": "Jamie", "lastName": "Fox", "displayName": "Jamie Fox", "title": "Volunteer", "classification": ["Public"],
   "emails": [{"value": "jamie.fox@mail.example"}], "phoneNumbers": [{"value": "+12175550120", "type": "Home", "allowSms": false, "allowVoice": true}],
   "membership": [{"id": "hg-4", "name": "Volunteers", "path": "/hg-4/"}], "attributes": {"onCall": "false"}, "dateCreated": "2024-05-05T12:00:00Z"}
],
"facilities": [
  {"id": "fac-1", "tenantId": 7, "name": "Station 3", "locationType": "Fire station", "address1": "300 Oak St", "city": "Springfield", "state": "IL", "postalCode": "62701", "country": "US", "area": "North",
   "location": {"latitude": 39.8100, "longitude": -89.6500}},
  {"id": "fac-2", "tenantId": 7, "name": "Riverside Shelter", "locationType": "Shelter", "address1": "12 River Rd", "city": "Springfield", "state": "IL", "postalCode": "62702", "country": "US", "area": "South",
   "location": {"latitude": 39.7900, "longitude": -89.6600}},
  {"id": "fac-3", "tenantId": 7, "name": "County EOC", "locationType": "Office", "address1": "1 Main St", "city": "Springfield", "state": "IL", "postalCode": "62701", "country": "US", "area": "Central",
   "location": {"latitude": 39.8000, "longitude": -89.6430}},
  {"id": "fac-4", "tenantId": 7, "name": "Chatham Library", "locationType": "Library", "address1": "600 E Plummer Blvd", "city": "Chatham", "state": "IL", "postalCode": "62629", "country": "US", "area": "West",
   "location": {"latitude": 39.6770, "longitude": -89.7030}}
],
"searches": [
  {"id": "srch-1", "tenantId": 7, "directoryId": "dir-1", "name": "Public Works on call", "dateCreated": "2024-06-01T09:00:00Z",
   "searches": [{"oneOf": [{"field": "membership.path", "value": "*/hg-1/*", "filterType": "Wildcard"}, {"field": "attributes.onCall", "value": "true", "filterType": "Term"}]}],
   "sort": [{"field": "lastName", "sortOrder": "Asc"}]},
  {"id": "srch-2", "tenantId": 7, "directoryId": "dir-1", "name": "Managers", "dateCreated": "2024-06-02T09:00:00Z",
   "searches": [{"oneOf": [{"fields": ["title"], "value": "*manager*", "filterType": "QueryString"}]}]},
  {"id": "srch-3", "tenantId": 7, "directoryId": "dir-1", "name": "Staff without phone", "dateCreated": "2024-06-03T09:00:00Z",
   "searches": [{"oneOf": [{"field": "directoryId", "value": "dir-1", "filterType": "Term"}], "notOneOf": [{"field": "phoneNumbers", "filterType": "Exist"}]}]},
  {"id": "srch-4", "tenantId": 7, "directoryId": "dir-1", "name": "Crew leads by id", "dateCreated": "2024-06-04T09:00:00Z",
   "searches": [{"oneOf": [{"field": "id", "values": ["hu-2", "hu-4"], "filterType": "Ids"}, {"field": "membership.id", "values": ["hg-2", "hg-3"], "filterType": "Terms"}]}]}
],
"surveys": [
  {"id": "sv-1", "tenantId": 7, "name": "Damage assessment", "description": "Report damage to a facility", "isClosed": false, "locale": "en", "dateCreated": "2025-03-02T09:00:00Z",
   "json": "{\\"pages\\":[{\\"elements\\":[{\\"type\\":\\"radiogroup\\",\\"name\\":\\"damage\\",\\"title\\":\\"Damage level\\",\\"choices\\":[\\"none\\",\\"minor\\",\\"major\\"]},{\\"type\\":\\"comment\\",\\"name\\":\\"notes\\",\\"title\\":\\"Notes\\"}]}]}"},
  {"id": "sv-2", "tenantId": 7, "name": "Shelter intake", "description": "Closed after the 2024 season", "isClosed": true, "locale": "en", "dateCreated": "2024-09-01T09:00:00Z",
   "json": "{\\"pages\\":[{\\"elements\\":[{\\"type\\":\\"text\\",\\"name\\":\\"household\\",\\"title\\":\\"Household size\\"}]}]}"}
],
"surveyResponses": [
  {"id": "sr-1", "tenantId": 7, "surveyId": "sv-1", "name": "Damage assessment - Riley Chen", "json": "{\\"damage\\":\\"minor\\"}", "dateCreated": "2025-03-02T11:00:00Z",
   "attributes": {"eventId": "ev-1"}, "changeSummary": {"dateCreated": {"userContext": {"userId": "203", "tenantId": "7"}}}}
],
"contentBuckets": [
  {"id": "5d1b2c3e-0a4f-4b6e-9c21-7f3a8e6d4b10", "tenantId": 7, "externalId": "pocket-guide", "name": "Help library", "rootNodeId": "a3c9e2f1-6b7d-4e58-8f10-2d4c6b8a9e01"}
],
"contentNodes": [
  {"id": "a3c9e2f1-6b7d-4e58-8f10-2d4c6b8a9e01", "contentBucketId": "5d1b2c3e-0a4f-4b6e-9c21-7f3a8e6d4b10", "contentBucketExternalId": "pocket-guide", "title": "Help library", "languageId": "en", "folder": "/Guides", "folderId": "/guides",
   "content": "<h1>Help library</h1>", "elements": [{"id": "el-1", "title": "Before a flood", "childContentNodeId": "b4d0f3a2-7c8e-4f69-9a21-3e5d7c9b0f12", "contentType": "Html"},
     {"id": "el-2", "title": "Shelter locations", "childContentNodeId": "c5e1a4b3-8d9f-4a7a-8b32-4f6e8d0c1a23", "contentType": "Html"}], "tags": {"kind": ["root"]}},
  {"id": "b4d0f3a2-7c8e-4f69-9a21-3e5d7c9b0f12", "contentBucketId": "5d1b2c3e-0a4f-4b6e-9c21-7f3a8e6d4b10", "contentBucketExternalId": "pocket-guide", "title": "Before a flood", "languageId": "en", "folder": "/hazards", "folderId": "a3c9e2f1-6b7d-4e58-8f10-2d4c6b8a9e01",
   "content": "<h2>Before a flood</h2><p>Move valuables upstairs and review the <a href=\\"konexus://content/files/d6f2b5c4-9e0a-4b8b-9c43-5a7f9e1d2b34\\">flood checklist</a>.</p>",
   "elements": [{"id": "el-3", "contentType": "Html", "content": "<p>Move valuables upstairs and review the <a href=\\"konexus://content/files/d6f2b5c4-9e0a-4b8b-9c43-5a7f9e1d2b34\\">flood checklist</a>.</p>"}], "tags": {"hazard": ["flood"]}},
  {"id": "c5e1a4b3-8d9f-4a7a-8b32-4f6e8d0c1a23", "contentBucketId": "5d1b2c3e-0a4f-4b6e-9c21-7f3a8e6d4b10", "contentBucketExternalId": "pocket-guide", "title": "Shelter locations", "languageId": "en", "folder": "/shelters", "folderId": "a3c9e2f1-6b7d-4e58-8f10-2d4c6b8a9e01",
   "content": "<h2>Shelters</h2><ul><li>Riverside Shelter, 12 River Rd</li><li>Chatham Library, 600 E Plummer Blvd</li></ul>",
   "elements": [{"id": "el-4", "contentType": "Html", "content": "<ul><li>Riverside Shelter, 12 River Rd</li><li>Chatham Library, 600 E Plummer Blvd</li></ul>"}], "tags": {}}
],
"contentFiles": [
  {"id": "d6f2b5c4-9e0a-4b8b-9c43-5a7f9e1d2b34", "contentBucketId": "5d1b2c3e-0a4f-4b6e-9c21-7f3a8e6d4b10", "filename": "flood-checklist.txt", "mimeType": "text/plain", "metadata": {"title": "Flood checklist"},
   "text": "Flood checklist\\n- Water (3 days)\\n- Medicines\\n- Copies of documents\\n- Flashlight and batteries\\n"}
],
"mobileConfig": [
  {"id": "mobile", "envs": ["dev", "staging", "production"], "config": {
    "versions": {"minimum": {"android.civicready": "4.0.0", "android.konexus": "4.0.0", "android.china": "4.0.0", "ios.civicready": "4.0.0", "ios.konexus": "4.0.0"}},
    "installers": [{"id": "play", "name": "Google Play Store", "flavors": ["android.konexus", "android.civicready"], "storeUri": "market://details?id={{appPackageName}}", "packageName": "com.android.vending"},
                   {"id": "market", "name": "Android Market (Universal)", "flavors": ["android.konexus", "android.civicready", "android.china"], "storeUri": "market://details?id={{appPackageName}}"}],
    "properties": {"supportEmail": {"android.civicready": "support@springfield.example", "android.konexus": "support@springfield.example"}}}}
],
"banners": [
  {"id": "banner-1", "env": "dev", "brand": "springfield alerts", "enabled": true, "message": "Scheduled maintenance Saturday 02:00-04:00", "background": "#F1C232", "foreground": "#000000", "link": "https://springfield.example/status"},
  {"id": "banner-2", "env": "production", "brand": "springfield alerts", "enabled": false, "message": "No notices", "background": "#0B5394", "foreground": "#FFFFFF"}
],
"translationProviders": [
  {"id": "Microsoft", "attribution": "Translated by Microsoft"}
],
"dictionary": [
  {"id": "es", "words": {"boil": "hierva", "water": "agua", "advisory": "aviso", "for": "por", "one": "un", "minute": "minuto", "before": "antes", "drinking": "beber",
    "until": "hasta", "further": "nuevo", "notice": "aviso", "tap": "grifo", "the": "el", "a": "un", "is": "es", "in": "en", "effect": "vigor", "shelter": "refugio",
    "flood": "inundación", "fire": "incendio", "warning": "advertencia", "severe": "severa", "weather": "clima", "night": "noche", "shift": "turno", "can": "puede",
    "you": "usted", "cover": "cubrir", "tonight": "esta noche", "yes": "sí", "no": "no", "road": "carretera", "closed": "cerrada", "street": "calle", "help": "ayuda", "evacuate": "evacuar"}},
  {"id": "fr", "words": {"boil": "faites bouillir", "water": "eau", "advisory": "avis", "warning": "alerte", "severe": "sévère", "weather": "météo", "fire": "incendie",
    "flood": "inondation", "shelter": "abri", "the": "le", "is": "est", "in": "en", "night": "nuit", "shift": "équipe", "yes": "oui", "no": "non", "help": "aide", "road": "route", "closed": "fermée"}}
]
}
""";
}
