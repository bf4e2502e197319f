/*
 * View contract that receives each fetched playlist page, beyond the shared base view calls.
 */
package com.dravilia.app.liveClasses;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.model.LiveClassesResponse;

public interface ILiveClassesView extends IBaseView {
    void getPlayListSuccess(LiveClassesResponse playlist);
}
