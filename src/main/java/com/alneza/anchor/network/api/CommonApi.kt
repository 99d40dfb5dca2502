/*
 * Wraps the app's HTTP endpoints on RxHttp: a file download, the member price list, OEM
 * institution config and auth, image/audio/video uploads, and feedback submit and list. Every
 * method except getMemberPriceList suspends and awaits a parsed response body. Uploads post
 * multipart forms to upload paths resolved through setDomainToUploadUrlIfAbsent.
 */
package com.alneza.anchor.network.api

import com.alneza.anchor.bean.FeedBackBean
import com.alneza.anchor.bean.OemConfigBean
import com.alneza.anchor.bean.OemInstitutionAuthBean
import com.alneza.anchor.bean.VipInfoBean
import com.alneza.anchor.network.ResourceUrl
import io.reactivex.Observable
import java.io.File
import rxhttp.RxHttp
import rxhttp.toAwaitResponse
import rxhttp.toDownload
import rxhttp.toObservableResponse

object CommonApi {

    suspend fun downLoadFile(fileUrl: String, saveFilePath: String): String {
        // fileUrl is used both to start the request and as the setUrl argument.
        val destFile = RxHttp.get(fileUrl).setAssemblyEnabled(false)
            .setUrl(fileUrl)
        // The empty trailing lambda takes download progress, so no progress is reported; the
        // awaited string is returned unchanged.
        return destFile.toDownload(saveFilePath, false, 1) {
        }.await()
    }

    /**
     * This is not a suspend function. It returns the Observable from toObservableResponse rather
     * than a parsed list.
     */
    fun getMemberPriceList(): Observable<List<VipInfoBean>> {
        // The three numeric query values are fixed here, so every caller gets the same price list.
        val request = RxHttp.get("api/MemberOrder_openedMemberPriceList")
            .add("memberModelType", 400)
            .add("memberShowType", 100)
            .add("memberSceneType", 601)
        return request.toObservableResponse<List<VipInfoBean>>()
    }

    suspend fun getSzrOemInstitution(): OemConfigBean {
        // This and oemInstitutionAuth send the same hard-coded oemInstitutionNo, so a change to it
        // belongs in both.
        return RxHttp.get("api/AgenterOemInstitution_getKbOemInstitution")
            .add("oemInstitutionNo", "290880")
            .toAwaitResponse<OemConfigBean>().await()
    }

    suspend fun oemInstitutionAuth(): OemInstitutionAuthBean {
        return RxHttp.get("api/AgenterOemInstitution_oemInstitutionAuth")
            .add("oemInstitutionNo", "290880")
            .toAwaitResponse<OemInstitutionAuthBean>().await()
    }


    suspend fun uploadImage(filePath: String): ResourceUrl {
        // Only the file's name, not its directory, is sent as fileName; both flags go as the
        // string "0".
        return RxHttp.postForm("/YmUpload_image").setDomainToUploadUrlIfAbsent()
            .add("isCompress", "0")
            .add("isCutImage", "0")
            .add("fileContentType", "image/jpeg")
            .add("fileName", File(filePath).name)
            .addFile("file", File(filePath))
            .toAwaitResponse<ResourceUrl>().await()
    }

    suspend fun uploadAudio(filePath: String): ResourceUrl {
        // Unlike uploadImage, this sends no compression or cut flags.
        return RxHttp.postForm("/YmUpload_soundFile").setDomainToUploadUrlIfAbsent()
            .add("fileContentType", "audio/mp3")
            .add("fileName", File(filePath).name)
            .addFile("file", File(filePath))
            .toAwaitResponse<ResourceUrl>().await()
    }

    suspend fun uploadVideo(filePath: String): ResourceUrl {
        return RxHttp.postForm("/YmUpload_videoFile").setDomainToUploadUrlIfAbsent()
            .add("fileContentType", "video/mp4")
            .add("fileName", File(filePath).name)
            .addFile("file", File(filePath))
            .toAwaitResponse<ResourceUrl>().await()
    }

    suspend fun addFeedBack(
        title: String,
        content: String,
        images: String
    ): String {
        // images is passed as one string field, so callers must join multiple images themselves.
        return RxHttp.postForm("api/FeedBack_addFeedBack")
            .add("title", title)
            .add("content", content)
            .add("images", images)
            .toAwaitResponse<String>().await()
    }

    suspend fun getSelfFeedBack(
        pageNo: Int
    ): List<FeedBackBean> {
        // pageNo is sent as-is with no bounds check.
        return RxHttp.postForm("api/FeedBack_selfFeedBack")
            .add("pageNo", pageNo)
            .toAwaitResponse<List<FeedBackBean>>().await()
    }

}
