/*
 * Wraps the drawing and avatar HTTP endpoints as suspend functions on one stateless object, so
 * they can only be called from a coroutine. Each function builds an RxHttp request, either a form
 * POST or a GET, against a relative API path and adds its required parameters. Optional parameters
 * are added inside an apply block only when they are present. The response body is parsed into the
 * declared type and awaited. Every function except myAvatarVideoModelDrawStyle uses await, so a
 * failed call surfaces as an exception to the caller. That one function uses tryAwait and returns
 * null on failure instead.
 */
package com.alneza.anchor.network.api

import com.alneza.anchor.bean.ArtisticDetailBean
import com.alneza.anchor.bean.DrawStyleBean
import com.alneza.anchor.bean.DrawWorkResult
import com.alneza.anchor.bean.SoundCloneStyleBean

import rxhttp.RxHttp
import rxhttp.toAwaitResponse
import rxhttp.tryAwait

/**
 * 绘画接口
 */
object DrawApi {

    /**
     * 说明：AI主播大模型，创建生成作品
     *
     * @param [drawWorkId] 作品ID
     * @param [workTitle] 作品标题
     * @param [workInputImage] 输入图片
     * @param [inputPrompt] 输入的提示词
     */
    suspend fun createAvatarAudioModelDrawWork(drawWorkId : Long?, workTitle :String, workInputImage : String, inputPrompt : String) : String {
        // When drawWorkId is null the field is left out of the form entirely rather than sent
        // empty, so the server never sees a drawWorkId key.
        return RxHttp.postForm("api/DrawWork_createAvatarAudioModelDrawWork")
            .add("workTitle", workTitle)
            .add("workInputImage", workInputImage)
            .add("inputPrompt", inputPrompt)
            .apply {
                // apply runs on the same request builder, so a conditional add can happen here
                // without breaking the fluent chain that continues into toAwaitResponse.
                drawWorkId?.let{
                    add("drawWorkId" , it)
                }
            }
            .toAwaitResponse<String>()
            .await()
    }

    /**
     * 说明：查询绘画样式列表
     *
     * @param [pageNo] 页码
     * @param [styleType] 样式类型
     */
    suspend fun getDrawStyleList(
        pageNo : Int,
        isHot : Int? = null,
        styleType : Int? = 1,
        relatedDrawStyleId : Long? = null,
        relatedDrawStyleIds : String? = null,
        sceneType : Int? = 101,
        isMyExclusive : Int? = 0
    ) : List<DrawStyleBean>{
        // styleType and sceneType are added outside the null checks, unlike the other optional
        // parameters. For example, getDrawStyleList(1) sends pageNo=1, styleType=1, sceneType=101
        // and isMyExclusive=0, with no isHot or related IDs.
        return RxHttp.get("api/DrawStyle_drawStyleList")
            .add("pageNo", pageNo)
            .add("styleType" , styleType)
            .add("sceneType", sceneType)
            .apply {
                isHot?.let{
                    add("isHot" , it)
                }
                relatedDrawStyleId?.let{
                    add("relatedDrawStyleId" , it)
                }
                relatedDrawStyleIds?.let{
                    add("relatedDrawStyleIds" , it)
                }
                // isMyExclusive defaults to 0, so it is still sent unless a caller passes null
                // explicitly.
                isMyExclusive?.let{
                    add("isMyExclusive" , it)
                }
            }
            .toAwaitResponse<List<DrawStyleBean>>()
            .await()
    }

    /**
     * 说明：数字人视频生成,可以通过传递文本或语音生成作品
     *
     * @param [avatarDrawStyleId] 形象id 大模型id
     * @param [voiceDrawStyleId] 音色id
     * @param [backgroundDrawStyleId] 背景id，为0时不传
     * @param [voiceSpeechRate] 音速
     * @param [voiceVolume] 音量
     * @param [voiceText] 文本内容
     * @param [inputAudioUrl] 语音url
     */
    suspend fun createAvatarVideoDrawWork(
        avatarDrawStyleId : Long,
        voiceDrawStyleId : Long,
        backgroundDrawStyleId : Long,
        sizeDrawStyleId : Long?,
        voiceSpeechRate : Float,
        voiceVolume : Int,
        voiceText : String?,
        inputAudioUrl : String?,
        workType : Int,
    ) : DrawWorkResult{
        // The avatar, voice, speech rate, volume and work type are always sent. The remaining
        // inputs are decided in the apply block below.
        return RxHttp.postForm("api/DrawWork_createAvatarVideoDrawWork")
            .add("avatarDrawStyleId", avatarDrawStyleId)
            .add("voiceDrawStyleId", voiceDrawStyleId)
            .add("voiceSpeechRate", voiceSpeechRate)
            .add("voiceVolume", voiceVolume)
            .add("workType", workType)
            .apply {
                // sizeDrawStyleId is non-Long-typed only by nullability: null means the field is
                // omitted.
                sizeDrawStyleId?.let{
                    add("sizeDrawStyleId", it)
                }
                // 0 marks "no background" here instead of null. For example, 0L sends no
                // backgroundDrawStyleId field, while 5L sends backgroundDrawStyleId=5.
                if(backgroundDrawStyleId != 0L){
                    add("backgroundDrawStyleId" , backgroundDrawStyleId)
                }
                // voiceText and inputAudioUrl are checked independently. If both are non-null,
                // both are sent, because nothing here requires exactly one of them.
                voiceText?.let{
                    add("voiceText" , it)
                }
                inputAudioUrl?.let {
                    add("inputAudioUrl" , it)
                }
            }
            .toAwaitResponse<DrawWorkResult>()
            .await()
    }

    /**
     * 说明：AI主播大模型，创建数字人作品
     *
     * @param [drawWorkId] 作品ID
     * @param [workTitle] 作品标题
     * @param [inputVideoUrl] 输入视频url
     * @param [workType] 作品类型
     */
    suspend fun createAvatarVideoModelDrawWork(drawWorkId : Long?, workTitle :String, inputVideoUrl : String, workType : Int) : DrawWorkResult{
        // Same optional-drawWorkId pattern as createAvatarAudioModelDrawWork, but the result is
        // parsed as a DrawWorkResult rather than a String.
        return RxHttp.postForm("api/DrawWork_createAvatarVideoModelDrawWork")
            .add("workTitle", workTitle)
            .add("inputVideoUrl", inputVideoUrl)
            .add("workType", workType)
            .apply {
                drawWorkId?.let{
                    add("drawWorkId" , it)
                }
            }
            .toAwaitResponse<DrawWorkResult>()
            .await()
    }

    /**
     * 说明：声音克隆样式显示，查询AI主播大模型（克隆）示例
     */
    suspend fun getAudioModelDemonstration() : List<SoundCloneStyleBean>{
        // A form POST with no parameters; the returned list comes entirely from the server.
        return RxHttp.postForm("api/DrawWork_avatarAudioModelDemonstration")
            .toAwaitResponse<List<SoundCloneStyleBean>>()
            .await()
    }

    /**
     * 说明：根据音频ID和音频地址检测音频
     */
    suspend fun avatarAudioModelDetect(audioId : Int, audioUrl : String) : SoundCloneStyleBean{
        // Both the audio URL and its ID go in the same form body. The result is a single
        // SoundCloneStyleBean rather than a list.
        return RxHttp.postForm("api/DrawWork_avatarAudioModelDetect")
            .add("audioUrl", audioUrl)
            .add("audioId", audioId)
            .toAwaitResponse<SoundCloneStyleBean>()
            .await()
    }
    /**
     * 说明：AI主播大模型（角色），查询用户AI主播大模型（角色）作品
     *
     * @param [workType] 作品类型
     * @param [pageNo] 页码
     */
    suspend fun myAvatarVideoModelDrawWorkList(workType : Int, pageNo : Int) : List<ArtisticDetailBean>{
        // Paged by pageNo and filtered by the caller-supplied workType.
        return RxHttp.get("api/DrawWork_myAvatarVideoModelDrawWorkList")
            .add("workType", workType)
            .add("pageNo", pageNo)
            .toAwaitResponse<List<ArtisticDetailBean>>()
            .await()
    }

    /**
     * 说明：AI主播大模型（角色），根据作品ID，查询作品参数
     *
     * @param [drawWorkId] 作品ID
     */
    suspend fun myAvatarVideoModelDrawStyle(drawWorkId : Long) : DrawStyleBean.StyleConfigData?{
        // tryAwait yields null instead of throwing when the request or parsing fails, which is why
        // this function's return type is nullable. Callers must handle null.
        return RxHttp.get("api/DrawStyle_myAvatarVideoModelDrawStyle")
            .add("drawWorkId",drawWorkId)
            .toAwaitResponse<DrawStyleBean.StyleConfigData>()
            .tryAwait()
    }
    /**
     * 说明：AI声音大模型（克隆），查询用户克隆音频列表
     */
    suspend fun getAudioDrawList(pageNo : Int) : List<ArtisticDetailBean>{
        // workType is fixed at 2040 here, so callers only choose the page.
        return RxHttp.get("api/DrawWork_myAvatarAudioModelDrawWorkList")
            .add("pageNo" , pageNo)
            .add("workType" , 2040)
            .toAwaitResponse<List<ArtisticDetailBean>>()
            .await()
    }

    /**
     * Deletes a single work with a GET request, passing its ID as a query parameter.
     */
    suspend fun removeDrawWork(drawWorkId: Long) : String{
        return RxHttp.get("api/DrawWork_removeDrawWork")
            .add("drawWorkId" , drawWorkId)
            .toAwaitResponse<String>()
            .await()
    }

    /**
     * The caller's string is sent unchanged under the key drawWorkIdStr. Its format is whatever
     * the caller builds.
     */
    suspend fun batchRemoveDrawWork(drawWorkId: String) : String{
        return RxHttp.postForm("api/DrawWork_batchRemoveDrawWork")
            .add("drawWorkIdStr" , drawWorkId)
            .toAwaitResponse<String>()
            .await()
    }

    /**
     * Uses the same workType and pageNo parameters as myAvatarVideoModelDrawWorkList but targets
     * the myAvatarVideoDrawWorkList endpoint.
     */
    suspend fun myAvatarVideoDrawWorkList(workType : Int, pageNo: Int): List<ArtisticDetailBean>{
        return RxHttp.get("api/DrawWork_myAvatarVideoDrawWorkList")
            .add("workType", workType)
            .add("pageNo" , pageNo)
            .toAwaitResponse<List<ArtisticDetailBean>>()
            .await()
    }

}
