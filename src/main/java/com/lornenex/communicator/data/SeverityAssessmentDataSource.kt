/*
 * Supplies the severity-assessment questionnaire as an RxJava Single. It first asks the server for
 * questionnaires, and if none comes back or the first one has no questions, it builds one from
 * local JSON instead. That JSON comes from a file in the theme's severity assessment directory
 * when the file exists, and otherwise from a raw resource. Gson parses the JSON into the Bundle
 * classes, which link each question to its option set by id and then convert the result into a
 * Questionnaire.
 */
package com.lornenex.communicator.data

import android.content.Context
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.DataSource
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.rawAsString
import com.lornenex.tamarack.api.QuestionnairesApi
import com.lornenex.tamarack.model.Question
import com.lornenex.tamarack.model.QuestionOption
import com.lornenex.tamarack.model.Questionnaire
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

class SeverityAssessmentDataSource(apiClient: ApiClient, private val appContext: Context) : DataSource<QuestionnairesApi>(QuestionnairesApi::class.java, apiClient) {
    companion object {
        private val logger = AppLogger.get(this)
        private val gson: Gson = GsonHelper.buildGson(true)
    }

    fun getQuestionnaire(): Single<Questionnaire> = Single.create { emitter ->
        try {
            // blockingGet runs the request on the subscribing thread inside the Single's body, so
            // network failures reach the catch below and are emitted as errors.
            val response = api.getQuestionnaires(1, 1).blockingGet()
            val questionnaire = response?.items?.firstOrNull()

            // Fall back to the bundled questionnaire when the server has none with questions
            if (questionnaire != null && !questionnaire.questions.isNullOrEmpty()) {
                emitter.onSuccess(questionnaire)
                logger.d("getQuestionnaire: loaded from server")
            } else {
                emitter.onSuccess(loadQuestionnaire(appContext))
                logger.d("getQuestionnaire: loaded from bundle")
            }
        } catch (t: Throwable) {
            // Catching Throwable also covers failures to read or parse the local JSON, so
            // subscribers receive onError rather than an exception.
            emitter.onError(t)
        }
    }

    /**
     * Returns null when the theme has no directory or the file is absent, so loadQuestionnaire
     * falls back to the raw resource; use closes the reader even when parsing throws.
     */
    private fun getQuestionnaireFromBundle(context: Context): JsonObject? =
        ThemeManager.get(context)
            .severityAssessmentDirectory
            ?.let { File(it, "SeverityAssessmentQuestions.json") }
            ?.takeIf { it.exists() }
            ?.let {
                InputStreamReader(FileInputStream(it), StandardCharsets.UTF_8).use { reader -> JsonParser.parseReader(reader).asJsonObject }
            }

    private fun getQuestionnaireFromResource(context: Context): JsonObject =
        JsonParser.parseString(context.rawAsString(R.raw.severity_assessment_questions)).asJsonObject

    private fun loadQuestionnaire(context: Context): Questionnaire = try {
            getQuestionnaireFromBundle(context) ?: getQuestionnaireFromResource(context)
        } catch (ex: FileNotFoundException) {
            logger.w("Failed to get the BundleQuestionnaire from the bundle.  Fetching from embedded resource instead.", ex)
            getQuestionnaireFromResource(context)
        }.let { jsonObject ->
            gson.fromJson(jsonObject, BundleQuestionnaire::class.java).toQuestionnaire()
        }

    class BundleQuestionnaire {
        @SerializedName("questions")
        var questions = ArrayList<BundleQuestion>()

        @SerializedName("options")
        var options = ArrayList<BundleQuestionOption>()

        /**
         * Links each question to the first option set whose id equals its optionsId; when nothing
         * matches, option becomes null and the question gets no choices.
         */
        fun mapItems() {
            questions.forEach { question ->
                question.option = options.find { it.id == question.optionsId }
            }
        }

        /**
         * Sequences are 1-based positions in the JSON arrays: the third question gets sequence 3,
         * and its first choice gets sequence 1. Ids and text are copied as they stand.
         */
        fun toQuestionnaire(): Questionnaire {
            mapItems()
            val questionnaire = Questionnaire()
            questions.forEachIndexed { qIndex, question ->
                questionnaire.addQuestionsItem(Question()
                    .id(question.id)
                    .sequence(qIndex + 1)
                    .text(question.question)
                    .also { it ->
                        question.option?.options?.forEachIndexed { oIndex, opt ->
                            it.addOptionsItem(QuestionOption().id(opt.id).sequence(oIndex + 1).text(opt.option))
                        }
                    })
            }
            return questionnaire
        }
    }

    class BundleQuestion {
        /**
         * Gson fills these fields by reflection; the private setters keep other code from changing
         * them after parsing.
         */
        @SerializedName("id")
        var id: String? = null
            private set

        @SerializedName("question")
        var question: String? = null
            private set

        @SerializedName("optionsId")
        var optionsId: String? = null
            private set

        /**
         * Not part of the JSON; mapItems fills this in before conversion.
         */
        var option: BundleQuestionOption? = null
    }

    /**
     * A shared set of choices that any question can reference through its optionsId.
     */
    class BundleQuestionOption {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("options")
        var options = ArrayList<BundleQuestionOptionItem>()
    }

    class BundleQuestionOptionItem {
        @SerializedName("id")
        var id: String? = null
            private set

        @SerializedName("option")
        var option: String? = null
            private set
    }
}
