/*
 * Turns a captured object and an index into a no-argument call that can be run later. The classId
 * chosen at construction decides two things: which type target is cast to, and which of several
 * view models, activity view models or SyncResultEntity receives the call. The index is passed
 * through untouched. The result of the called function is returned as is.
 */
package com.lornenex.communicator.ui.login

import com.lornenex.communicator.database.sync.SyncJobDetails
import com.lornenex.communicator.database.sync.SyncResultEntity
import com.lornenex.communicator.ui.alert.received.AlertsReceivedViewModel
import com.lornenex.communicator.ui.alert.sent.AlertsSentViewModel
import com.lornenex.communicator.ui.incident.events.IncidentEventsViewModel
import com.lornenex.communicator.ui.incident.selection.IncidentSelectionViewModel
import com.lornenex.communicator.ui.map.FacilitiesActivity
import com.lornenex.communicator.ui.poll.PollOptionDetailViewModel
import com.lornenex.communicator.ui.poll.PollResultResponsesViewModel
import com.lornenex.communicator.ui.survey.SelectSurveyActivity
import com.lornenex.communicator.ui.survey.SurveyResponsesActivity
import com.lornenex.communicator.ui.tasklist.TasklistsViewModel

/**
 * target is held as Any?, so a mismatch between target and classId shows up only when invoke runs,
 * as a cast failure.
 */
class SessionViewModelLambda14(private val target: Any?, private val index: Int, private val classId: Int) : Function0<Any?>
{
	/**
	 * For example, classId 3 casts target to AlertsSentViewModel and calls alertsSentStep1 with
	 * the stored index. Any id outside 0 to 10 goes to TasklistsViewModel.tasklistsStep1, so its
	 * target must be a TasklistsViewModel.
	 */
	override fun invoke() : Any? = when (classId)
	{
		0 -> SessionViewModel.sessionIndexStep1(target as SessionViewModel, index)
		1 -> SyncResultEntity.syncJobStep1(target as SyncJobDetails, index)
		2 -> AlertsReceivedViewModel.alertsReceivedStep1(target as AlertsReceivedViewModel, index)
		3 -> AlertsSentViewModel.alertsSentStep1(target as AlertsSentViewModel, index)
		4 -> IncidentEventsViewModel.incidentEventsStep1(target as IncidentEventsViewModel, index)
		5 -> IncidentSelectionViewModel.incidentSelectionStep1(target as IncidentSelectionViewModel, index)
		6 -> FacilitiesActivity.ViewModel.facilitiesStep1(target as FacilitiesActivity.ViewModel, index)
		7 -> PollOptionDetailViewModel.pollOptionStep1(target as PollOptionDetailViewModel, index)
		8 -> PollResultResponsesViewModel.pollResultStep1(target as PollResultResponsesViewModel, index)
		9 -> SelectSurveyActivity.ViewModel.selectSurveyStep1(target as SelectSurveyActivity.ViewModel, index)
		10 -> SurveyResponsesActivity.ViewModel.surveyResponsesStep1(target as SurveyResponsesActivity.ViewModel, index)
		else -> TasklistsViewModel.tasklistsStep1(target as TasklistsViewModel, index)
	}
}
