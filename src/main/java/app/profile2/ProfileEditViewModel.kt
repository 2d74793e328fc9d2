/*
 * Backs a profile edit screen: it loads the user, saves an edited name, and picks, uploads or
 * deletes an avatar. Results reach the screen through the LiveData fields, while loading and
 * message state go through the base class's mutables. A picked file stays pending until a name
 * save succeeds, and only then is it handed to the file consumer. Avatar errors and uploaded users
 * come back as EventBus events on the main thread, and the handler for an uploaded user clears the
 * pending file.
 */
package app.profile2

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.core.ErrorMessageState
import app.core.SingleEventLiveData
import app.core.managers.FileConsumer
import app.core.managers.RemoteConfigManager
import app.events.AvatarErrorEvent
import app.extensions.whenNetworkAvailable
import app.storage2.UserStorage
import app.ui.events.AvatarUploadedEvent
import com.caldarel.android.App
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.UserInteractor
import com.caldarel.android.core.model.DataSource
import com.caldarel.android.core.model.RequestPhotoSource
import com.caldarel.android.core.model.User
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.ui.screens.profile.edit.ProfileEditFragment
import com.caldarel.android.ui.widget.dialog.ActionSheetDialog
import com.caldarel.android.ui.widget.dialog.DialogItem
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pl.aprilapps.easyphotopicker.EasyImage
import rx.Observable
import rx.Subscriber

class ProfileEditViewModel @Inject constructor() : BaseViewModel(),
        ProfileEditFragment.PhotoPickerListener {

 @Inject
 lateinit var preferencesStore: ApiService

 @Inject
 lateinit var mUserStorage: UserStorage

 @Inject
 lateinit var mUserInterceptor: UserInteractor

 @Inject
 lateinit var mUploadFileManager: FileConsumer

 @Inject
 lateinit var mRemoteConfigManager: RemoteConfigManager

 /**
  * onFieldClicked changes this same User object in place before saving it.
  */
 val userLiveData = MutableLiveData<User?>()

 val photoSourceLiveData = SingleEventLiveData<RequestPhotoSource>()

 val avatarUrlLiveData = MutableLiveData<String>()

 val savingLiveData = SingleEventLiveData<Boolean>()

 val updateFlagLiveData = SingleEventLiveData<Boolean>()

 /**
  * Set together by setAvatarFile and cleared together by clearPendingAvatar. An upload runs only
  * when the flag is true and the file is non-null, so setAvatarFile(null) uploads nothing.
  */
 private var hasPendingAvatar = false

 private var pendingAvatarFile: File? = null

 /**
  * Lets markUpdatePending post updateFlagLiveData only once, however many successful results
  * fetchUser receives.
  */
 private var updatePending = false

 init {
  // This is paired with the call in onCleared on the same default bus.
  EventBus.getDefault().register(this)
 }

 override fun onCleared() {
  super.onCleared()
  EventBus.getDefault().unregister(this)
 }

 fun setAvatarFile(file: File?) {
  hasPendingAvatar = true
  pendingAvatarFile = file
  avatarUrlLiveData.postValue(file?.toString())
  Analytics.UserBehaviour.trackEditAvatar()
 }

 /**
  * Each successful result replaces the shown user, and a failure posts its message instead.
  */
 fun fetchUser() {
  val request = mUserInterceptor.getUserFromSource(DataSource.LocalAndRemote)
  val subscription = request.subscribe {
   if (it.isSuccess) {
    setUser(it.data!!)
    markUpdatePending()
    return@subscribe
   }
   postMessage(it.message)
  }
  subscription.addSubscription()
 }

 override fun onCameraClicked(view: View) {
  val context: Context = view.context
  val dialogItems = ArrayList<DialogItem>()
  if (EasyImage.canDeviceHandleGallery(context)) {
   dialogItems.add(DialogItem(0, R.drawable.ic_action_photo, R.string
    .title_gallery))
  }
  dialogItems.add(DialogItem(1, R.drawable.ic_action_camera, R.string
   .title_camera))
  dialogItems.add(DialogItem(2, R.drawable.ic_action_delete, R.string
   .action_delete))
  val actionSheetDialog = ActionSheetDialog(context)
  actionSheetDialog.setActions(dialogItems, object :
          ActionSheetDialog.ActionListener {
   override fun onActionSelected(action: Int) {
    // Dialog ids map 0 to gallery and 1 to camera; 2 (delete) falls to the else branch.
    if (action < 2) {
     photoSourceLiveData.postValue(when (action) {
      0 -> RequestPhotoSource.Gallery
      1 -> RequestPhotoSource.Camera
      else -> RequestPhotoSource.Gallery
     })
    } else {
     // Only deletion waits for the network; choosing a photo source does not.
     whenNetworkAvailable {
      deleteAvatar()
     }
    }
   }
  })
  actionSheetDialog.show()
 }

 @Subscribe(threadMode = ThreadMode.MAIN)
 fun onAvatarError(event: AvatarErrorEvent) {
  // The pending file is kept, so the next successful name save tries the upload again.
  showToastRes(R.string.msg_avatar_failed)
  loadingMutable.postValue(false)
 }

 @Subscribe(threadMode = ThreadMode.MAIN)
 fun onUserUpdated(event: AvatarUploadedEvent) {
  setUser(event.user)
  clearPendingAvatar()
  messagesMutable.postValue(ErrorMessageState(context.getString(R.string
          .msg_user_updated)))
  loadingMutable.postValue(false)
 }

 /**
  * Does nothing until a user has been loaded.
  */
 override fun onFieldClicked(name: EditText) {
  val user = userLiveData.value
  if (user != null) {
   user.name = name.text.toString()
   updateUser(user)
  }
 }

 override fun onGalleryClicked(view: View) {
  Navigator.openDeleteProfileDialog()
 }

 override fun onRemoveClicked(view: View) {
  Navigator.openPasswordReset()
 }

 private fun hasPendingAvatarFile(): Boolean {
  return hasPendingAvatar && pendingAvatarFile != null
 }

 // Emits true when there was no pending avatar to upload
 private fun uploadAvatarFile(subscriber: Subscriber<in Boolean>) {
  // Starts true so that, with nothing pending, the pending state is cleared and true is emitted.
  // With a pending file, false is emitted whether the file is rejected for size or handed off, and
  // the file stays pending.
  var success = true
  if (hasPendingAvatar && pendingAvatarFile != null) {
   success = false
   // the remote config limit is given in megabytes
   if (pendingAvatarFile?.length()!! > 1048576 * mRemoteConfigManager.uploadImageSizeMax) {
    messagesMutable.postValue(ErrorMessageState(App.context
            .getString(R.string
                    .msg_avatar_file_is_large, mRemoteConfigManager.uploadImageSizeMax.toString())))
    loadingMutable.postValue(false)
   } else {
    // Loading stays on after the handoff until onAvatarError or onUserUpdated turns it off.
    mUploadFileManager.onFileReady(pendingAvatarFile!!)
    loadingMutable.postValue(true)
   }
  }
  if (success) {
   clearPendingAvatar()
  }
  subscriber.onNext(success)
  subscriber.onCompleted()
 }

 private fun createUploadObservable(): Observable<Boolean> {
  // Runs uploadAvatarFile synchronously on subscribe, which emits a single value and completes;
  // updateUser ignores the emitted value.
  return Observable.unsafeCreate<Boolean> {
   uploadAvatarFile(it)
  }
 }

 private fun deleteAvatar() {
  // On success the user is reloaded by the stored id, and any pending file is dropped.
  loadingMutable.postValue(true)
  val request = mUserInterceptor.deleteAvatar()
  val subscription = request.subscribe {
   loadingMutable.postValue(false)
   if (it.isSuccess) {
    refreshUser()
    messagesMutable.postValue(ErrorMessageState(context
            .getString(R.string
            .msg_user_updated)))
    clearPendingAvatar()
    return@subscribe
   }
   postMessage(it.message)
  }
  subscription.addSubscription()
 }

 private fun clearPendingAvatar() {
  hasPendingAvatar = false
  pendingAvatarFile = null
 }

 private fun setUser(user: User?) {
  // postValue delivers later on the main thread, so reading userLiveData.value right after may
  // still return the old user.
  userLiveData.postValue(user)
  avatarUrlLiveData.postValue(user?.avatar)
 }

 private fun refreshUser() {
  val request = mUserInterceptor.getUser(mUserStorage.userId)
  val subscription = request.subscribe {
   loadingMutable.postValue(false)
   if (it.isSuccess) {
    setUser(it.data!!)
    return@subscribe
   }
   postMessage(it.message)
  }
  subscription.addSubscription()
 }

 private fun markUpdatePending() {
  if (!updatePending) {
   updatePending = true
   updateFlagLiveData.postValue(true)
  }
 }

 private fun updateUser(user: User) {
  // savingLiveData is only ever posted true here. Loading stays on after a successful save when a
  // file is pending, because the upload follows.
  savingLiveData.postValue(true)
  loadingMutable.postValue(true)
  val request = mUserInterceptor.editUser(user)
  val subscription = request.subscribe {
   if (it.isSuccess) {
    // Checked before the upload runs, so success is announced only when no avatar upload will
    // follow.
    if (!hasPendingAvatarFile()) {
     loadingMutable.postValue(false)
     postMessage(context.getString(R.string
             .msg_user_updated))
    }
    createUploadObservable().subscribe()
    return@subscribe
   }
   loadingMutable.postValue(false)
   postMessage(it.message!!)
  }
  subscription.addSubscription()
 }
}
