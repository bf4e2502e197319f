/*
 * Contract the presenter uses to deliver the fetched textbook response.
 */
package com.dravilia.app.textBook;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.response.TextBookResponse;

public interface ITextBookView extends IBaseView {
    void getTextBookSuccess(TextBookResponse response);
}
