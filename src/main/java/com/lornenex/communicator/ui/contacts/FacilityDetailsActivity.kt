/*
 * Shows one facility's details and lets the user act on them. Args carries an id, a name and an
 * optional Asset (as JSON) in intent extras, and it blocks the launch with a toast when the asset
 * is absent and the id is empty or numerically zero. onCreate reads Args, builds the header and
 * list, and observes the view model's busy, error and asset LiveData. It then either asks the view
 * model to fetch the asset by id or pushes the passed asset straight into assetLive. The asset
 * observer fills the name and feeds the adapter, and tapping a row opens a map or the dialer.
 */
package com.lornenex.communicator.ui.contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.lornenex.communicator.R
import com.lornenex.communicator.databinding.ActivityFacilityDetailsBinding
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.DrawableHelper
import com.lornenex.core.utility.ErrorHelper
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.ToastHelper
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.model.Asset
import java.net.URLEncoder

class FacilityDetailsActivity : BaseAuthenticatedActivity() {

    data class Args(
        val id: String,
        val name: String = "",
        val asset: Asset? = null) : ActivityArgs {
        override fun intent(activity: Context): Intent {
            return Intent(activity, FacilityDetailsActivity::class.java).apply {
                putExtra(ID, id)
                putExtra(NAME, name)
                // A null asset stores a null extra, which deserializeFrom reads back as a null
                // asset.
                putExtra(JSON, asset?.toGson())
            }
        }

        override fun launch(activity: Context) {
            // Checks happen only without an asset: id "" or "0" (also "00", since toIntOrNull
            // gives 0) shows a toast, while a non-numeric id such as "abc" still launches.
            if (asset == null) {
                if (id.isEmpty()) {
                    ToastHelper.showToast(activity, R.string.invalid_facility_info)
                    return
                }
                else {
                    val numId = id.toIntOrNull()
                    if (numId != null && numId == 0) {
                        ToastHelper.showToast(activity, R.string.invalid_facility_info)
                        return
                    }
                }
            }
            super.launch(activity)
        }

        companion object {
            private const val ID = "ID"
            private const val NAME = "NAME"
            private const val JSON = "JSON"

            /**
             * Missing id or name extras become empty strings, which onCreate treats as "no id".
             */
            fun deserializeFrom(intent: Intent): Args {
                return Args(
                    id = intent.getStringExtra(ID) ?: "",
                    name = intent.getStringExtra(NAME) ?: "",
                    asset = intent.getStringExtra(JSON)?.let { GsonHelper.tryParseJson(it, Asset::class.java) }
                )
            }
        }
    }

    /**
     * Lazy, so the intent is parsed on first use in onCreate, after the activity has its intent.
     */
    private val args: Args by lazy { Args.deserializeFrom(intent) }

    private lateinit var binding: ActivityFacilityDetailsBinding
    private lateinit var facilityId: String
    private lateinit var adapter: FacilityDetailsAdapter
    private lateinit var viewModel: FacilityDetailsViewModel
    private lateinit var toolbar: Toolbar

    private fun setupView(name: String) {
        toolbar = ToolbarBuilder().build(this)

        val theme = this.theme
        val facilityDrawable = ContextCompat.getDrawable(this, R.drawable.ic_contact_facility_24dp)
        binding.facilityIcon.setImageDrawable(DrawableHelper.tintDrawable(facilityDrawable, theme.colorPrimary))
        binding.facilityName.setText(name)

        adapter = FacilityDetailsAdapter(this)
        // getItem maps the tapped view back to its row, and onItemClick ignores a null result.
        adapter.onClickListener = View.OnClickListener { v -> onItemClick(adapter.getItem(v!!)) }
        binding.listView.adapter = adapter
    }

    private fun onItemClick(item: FacilityDetailsAdapter.AssetDataItem?) {
        if (item == null) return

        // Rows that are neither a location nor a phone number do nothing on tap.
        when {
            item.isLocation -> {
                val address = item.text?.trim() ?: ""
                // Spaces become '+', so "1 Main St" yields geo:0,0?q=1+Main+St, and a blank or
                // whitespace-only address encodes to "" and gets the invalid-address toast.
                val addressQuery = URLEncoder.encode(address, "utf-8")
                val uri = if (addressQuery.isNotEmpty()) {
                    val uriStr = "geo:0,0?q=$addressQuery"
                    Uri.parse(uriStr)
                }
                else {
                    showToast(R.string.invalid_address)
                    return
                }

                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Checking for a handler first avoids the ActivityNotFoundException that
                // startActivity throws when no app can take the intent.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
                else {
                    showToast(com.lornenex.core.R.string.no_apps_available)
                }
            }

            item.isPhoneNumber -> {
                val phoneNumber = item.phoneNumber?.trim()
                // A whitespace-only number trims to empty and gets the invalid-phone toast.
                if (phoneNumber.isNullOrEmpty().not()) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                    else {
                        showToast(com.lornenex.core.R.string.no_apps_available)
                    }
                }
                else {
                    showToast(R.string.invalid_phone)
                }
            }
        }
    }

    private fun onIsBusy(isBusy: Boolean?) {
        if (isBusy != null) {
            ViewUtil.setVisibility(binding.progressBar, isBusy)
        }
    }

    private fun onError(error: Throwable?) {
        if (error == null) return

        // LiveData replays its last value to new observers, so clearing it stops the same snackbar
        // from reappearing, for example after a configuration change; the null it emits is ignored
        // above.
        viewModel.errorLive.value = null

        ErrorHelper.buildErrorSnackbar(ViewUtil.getRootView(this), R.string.facility_details_error, null) {
            // Retry re-fetches using the id saved in onCreate.
            viewModel.fetchAsset(facilityId)
        }.show()
    }

    private fun onAssetDetails(asset: Asset?) {
        if (asset != null) {
            // Fill in the facility name from the asset attributes if none is shown yet
            if (binding.facilityName.text.isNullOrEmpty()) {
                val attributes = asset.attributes
                if (attributes != null) {
                    // The loop doesn't stop at a match, so the last non-empty FacilityName
                    // attribute wins.
                    for (attrib in attributes) {
                        if (attrib.name == "FacilityName" && !attrib.value.isNullOrEmpty()) {
                            binding.facilityName.setText(attrib.value)
                        }
                    }
                }
            }

            adapter.asset = asset
        }
    }

    private fun showToast(resId: Int) {
        toast(resId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFacilityDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Kept in a field so the error snackbar's retry can re-fetch the same id.
        this.facilityId = args.id
        setupView(args.name)
        viewModel = getViewModel(FacilityDetailsViewModel::class.java)
        // Observers are registered before the fetch or direct assignment below, so the first
        // values reach them.
        viewModel.isBusyLive.observe(this, this::onIsBusy)
        viewModel.errorLive.observe(this, this::onError)
        viewModel.assetLive.observe(this, this::onAssetDetails)

        // Fetch or process existing asset info
        val assetAttributes = args.asset?.attributes
        // A passed asset is used directly only when the id is empty and the asset has attributes;
        // Args(id = "42", asset = a) still fetches, and Args(id = "", asset with no attributes)
        // fetches with an empty id.
        if (assetAttributes.isNullOrEmpty() || this.facilityId.isNotEmpty()) {
            viewModel.fetchAsset(this.facilityId)
        }
        else {
            viewModel.assetLive.value = args.asset
        }
    }
}
