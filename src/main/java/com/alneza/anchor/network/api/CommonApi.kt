package com.alneza.anchor.network.api

import bm.b0_2
import bm.u_2
import com.alneza.anchor.bean.FeedBackBean
import com.alneza.anchor.bean.OemConfigBean
import com.alneza.anchor.bean.OemInstitutionAuthBean
import com.alneza.anchor.bean.VipInfoBean
import com.alneza.anchor.network.ResourceUrl
import dj.i0_2
import java.io.File
import rl.l1_2
import yo.b_2
import yo.c_2
import yo.j_2

object CommonApi {

    suspend fun downLoadFile(fileUrl: String, saveFilePath: String): String {
        // fileUrl is used both to start the request and as the X0 argument.
        val destFile = j_2.b0(fileUrl).B0(false)
            .X0(fileUrl)
        return c_2.i(destFile, saveFilePath, false, 1) {
        }.l()
    }

    /**
     * This is not a suspend function. It returns the i0_2 value from v rather than a parsed list.
     */
    fun getMemberPriceList(): i0_2<List<VipInfoBean>> {
        val request = j_2.b0("api/MemberOrder_openedMemberPriceList")
            .Z0("memberModelType", 400)
            .Z0("memberShowType", 100)
            .Z0("memberSceneType", 601)
        // The element type is passed explicitly because List::class.java alone carries no element
        // type at runtime, so the items could not otherwise be read as VipInfoBean.
        return request.v(b0_2.f(l1_2.C(List::class.java, u_2.c.e(l1_2.B(VipInfoBean::class.java)))))
    }

    /**
     * This sends the same fixed institution number as oemInstitutionAuth. Both calls refer to one
     * institution only while the two values match.
     */
    suspend fun getSzrOemInstitution(): OemConfigBean {
        return c_2.b(
            j_2.b0("api/AgenterOemInstitution_getKbOemInstitution")
                .Z0("oemInstitutionNo", "290880"),
            b_2.y(b0_2.f(l1_2.B(OemConfigBean::class.java)))
        ).l()
    }

    suspend fun oemInstitutionAuth(): OemInstitutionAuthBean {
        return c_2.b(
            j_2.b0("api/AgenterOemInstitution_oemInstitutionAuth")
                .Z0("oemInstitutionNo", "290880"),
            b_2.y(b0_2.f(l1_2.B(OemInstitutionAuthBean::class.java)))
        ).l()
    }


    suspend fun uploadImage(filePath: String): ResourceUrl {
        // fileName is only the last path segment: "/sdcard/a/b.png" gives "b.png". The content
        // type is always image/jpeg whatever the extension.
        return c_2.b(
            j_2.r0("/YmUpload_image").J0()
                .Z0("isCompress", "0")
                .Z0("isCutImage", "0")
                .Z0("fileContentType", "image/jpeg")
                .Z0("fileName", File(filePath).name)
                .e1("file", File(filePath)),
            b_2.y(b0_2.f(l1_2.B(ResourceUrl::class.java)))
        ).l()
    }

    suspend fun uploadAudio(filePath: String): ResourceUrl {
        // The content type is always audio/mp3, whatever the file holds.
        return c_2.b(
            j_2.r0("/YmUpload_soundFile").J0()
                .Z0("fileContentType", "audio/mp3")
                .Z0("fileName", File(filePath).name)
                .e1("file", File(filePath)),
            b_2.y(b0_2.f(l1_2.B(ResourceUrl::class.java)))
        ).l()
    }

    suspend fun uploadVideo(filePath: String): ResourceUrl {
        // The content type is always video/mp4, whatever the file holds.
        return c_2.b(
            j_2.r0("/YmUpload_videoFile").J0()
                .Z0("fileContentType", "video/mp4")
                .Z0("fileName", File(filePath).name)
                .e1("file", File(filePath)),
            b_2.y(b0_2.f(l1_2.B(ResourceUrl::class.java)))
        ).l()
    }

    suspend fun addFeedBack(
        title: String,
        content: String,
        images: String
    ): String {
        return c_2.b(
            j_2.r0("api/FeedBack_addFeedBack")
                .Z0("title", title)
                .Z0("content", content)
                .Z0("images", images),
            b_2.y(b0_2.f(l1_2.B(String::class.java)))
        ).l()
    }

    suspend fun getSelfFeedBack(
        pageNo: Int
    ): List<FeedBackBean> {
        // The element type is passed explicitly for the same reason, so items come back as
        // FeedBackBean.
        return c_2.b(
            j_2.r0("api/FeedBack_selfFeedBack")
                .Z0("pageNo", pageNo),
            b_2.y(b0_2.f(l1_2.C(List::class.java, u_2.c.e(l1_2.B(FeedBackBean::class.java)))))
        ).l()
    }

}
