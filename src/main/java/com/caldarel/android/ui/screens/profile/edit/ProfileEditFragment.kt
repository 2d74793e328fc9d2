/*
 * Lets the user edit their profile name and avatar, while ProfileEditViewModel holds the state.
 * onActivityCreated subscribes to the view model's live data and then calls fetchUser. The user,
 * avatar URL, loading, process and focus values flow back into the ProfileEditBinding, and a
 * chosen photo source opens the camera or the gallery through EasyImage. The picked image comes
 * back in onActivityResult, is compressed to a pixel limit read from RemoteConfigManager, and is
 * handed to the view model through setAvatarFile. The fragment also watches the name field and
 * sets a binding flag for whether it holds any text.
 */
package com.caldarel.android.ui.screens.profile.edit

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.injection.BaseFragment
import app.binding.ProfileEditBinding
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.model.RequestPhotoSource
import com.caldarel.android.core.model.User
import com.caldarel.android.ui.common.BaseViewModel
import com.tbruyelle.rxpermissions.RxPermissions
import app.core.managers.RemoteConfigManager
import app.extensions.bindWeak
import app.extensions.showToast
import app.media.ImageLoader
import java.io.File
import java.io.IOException
import javax.inject.Inject
import app.core.ErrorMessageState
import app.core.FragmentScopedValue
import pl.aprilapps.easyphotopicker.EasyImage
import app.profile2.ProfileEditViewModel

class ProfileEditFragment : BaseFragment(), TextWatcher {
    @Inject
    lateinit var mRemoteConfigManager: RemoteConfigManager

    /**
     * These are separate request codes for the gallery and camera intents that EasyImage starts.
     */
    private val galleryRequestCode = 1
    private val cameraRequestCode = 2

    private val viewModel by viewModels<ProfileEditViewModel> { viewModelFactory }

    /**
     * This is read once, when the fragment is constructed, and used as the target size for every
     * avatar load.
     */
    private val avatarSize = App.instance.resources.getDimensionPixelSize(R.dimen.user_avatar_size)
    /**
     * This is the last user bound to the screen. bindUser compares against it, so an equal user
     * emitted again does not reload the avatar or overwrite the name being typed.
     */
    private var user: User? = null

    private lateinit var bindingHolder: FragmentScopedValue<ProfileEditBinding>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.messages.observe(viewLifecycleOwner,this::showMessage)
        viewModel.processState.observe(viewLifecycleOwner,this::bindProcessState)
        viewModel.loading.observe(viewLifecycleOwner,this::bindLoading)
        viewModel.userLiveData.observe(viewLifecycleOwner,this::bindUser)
        viewModel.updateFlagLiveData.observe(viewLifecycleOwner,this::focusNameField)
        viewModel.avatarUrlLiveData.observe(viewLifecycleOwner,this::onAvatarUrlChanged)
        viewModel.photoSourceLiveData.observe(viewLifecycleOwner,this::onPhotoSourceSelected)
        viewModel.savingLiveData.observe(viewLifecycleOwner,this::onCloseRequested)

        // Fetching after the observers are registered lets the result reach bindUser.
        viewModel.fetchUser()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ProfileEditBinding>(inflater, R.layout.fragment_profile_edit, container, false)

        binding.nameInput.addTextChangedListener(this)

        bindingHolder = bindWeak(binding)

        prepareToolbar(binding.toolbarComponent.toolbar, getString(R.string.edit_profile_title))

        binding.listener = viewModel

        return binding.root
    }


    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // TextUtils.isEmpty is true only for null or zero length. For example, "" sets the flag to
        // false, while a single space sets it to true.
        val hasName = hasText(s)
        bindingHolder.value?.setFlagOne(hasName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        EasyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), object : EasyImage.Callbacks {

            @Throws(IOException::class)
            override fun onImagesPicked(imageFiles: List<File>, source: EasyImage.ImageSource?, type: Int) {
                // Only the first picked file is used, and an empty list gives null, which still
                // reaches setAvatarFile.
                val imageFile = imageFiles.getOrNull(0)
                imageFile?.let {
                    // The return value is ignored, so uploadAvatar receives the same File
                    // reference. The limit is narrowed from the config value with toInt.
                    ImageLoader.compressImageFile(it, mRemoteConfigManager.uploadAvatarMaxPixels.toInt())
                }

                uploadAvatar(imageFile)
            }

            override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {

            }

            override fun onCanceled(source: EasyImage.ImageSource?, type: Int) {
                // A cancelled camera capture can leave a photo file behind, and it is deleted
                // here.
                val photoFile = EasyImage.lastlyTakenButCanceledPhoto(context!!)
                photoFile?.delete()
            }
        })
    }

    private fun hasText(s: CharSequence?): Boolean {
        return !TextUtils.isEmpty(s)
    }

    private fun uploadAvatar(file: File?) {
        viewModel.setAvatarFile(file)
    }

    private fun showMessage(e: ErrorMessageState?) {
        showToast(e?.message)
    }

    private fun bindProcessState(state: BaseViewModel.ProcessViewModelState?) {
        bindingHolder.value?.setProcessState(state)
    }

    private fun bindLoading(it: Boolean?) {
        bindingHolder.value?.setFlagTwo(it)
    }

    private fun bindUser(user: User?) {
        if(user != null) {
            if(user != this.user) {
                this.user = user

                val avatarUrl = Uri.parse(user.avatar).toString()
                loadAvatar(avatarUrl)

                bindingHolder.value?.nameInput?.let { nameInput ->
                    val name = user.name
                    // A null name, or one with any non-whitespace character, is written to the
                    // field. A whitespace-only name such as "  " is skipped, so the field keeps
                    // its current text.
                    if(name == null || TextUtils.getTrimmedLength(name) != 0) {
                        nameInput.setText(user.name)
                    }
                }
            }
        }
    }

    private fun focusNameField(it: Boolean?) {
        bindingHolder.value?.nameInput?.let { nameInput ->
            nameInput.requestFocus()
            // This moves the cursor past the last character, so typing continues the name.
            nameInput.setSelection(nameInput.length())
            showKeyboard(nameInput)
        }
    }

    private fun onPhotoSourceSelected(source: RequestPhotoSource?)
    {
        // Any value other than Camera or Gallery, including null, opens nothing.
        when(source)
        {
            RequestPhotoSource.Camera -> openCamera()
            RequestPhotoSource.Gallery -> openGallery()
            else -> {}
        }
    }

    private fun onAvatarUrlChanged(url: String?) {
        loadAvatar(url)
    }

    private fun onCloseRequested(it: Boolean?) {
        if(it == true){
            hideKeyboard()
        }
    }

    private fun loadAvatar(url: String?) {
        ImageLoader.loadAvatar(bindingHolder.value?.avatarImage!!, url, avatarSize)
    }

    private fun openGallery() {
        EasyImage.openGallery(this, galleryRequestCode)
    }

    private fun openCamera() {
        // RxPermissions emits true only when both the storage write and camera permissions are
        // granted. If either is refused, the camera does not open.
        RxPermissions.getInstance(context)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (granted) {
                        EasyImage.openCameraForImage(this@ProfileEditFragment, cameraRequestCode)
                    }
                }
    }

    /**
     * These are callbacks for the avatar and name controls. This fragment implements only
     * TextWatcher, not this interface.
     */
    interface PhotoPickerListener {
        fun onGalleryClicked(v: View)
        fun onCameraClicked(v: View)
        fun onRemoveClicked(v: View)
        fun onFieldClicked(v: EditText)
    }
}
