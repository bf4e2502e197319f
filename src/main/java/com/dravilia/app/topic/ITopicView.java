/*
 * View contract whose only own callback receives the loaded topic list.
 */
package com.dravilia.app.topic;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.response.Topic;

import java.util.List;

public interface ITopicView extends IBaseView{
    void getTopicsSuccess(List<Topic>list);
}
