package com.dravilia.app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravilia.models.model.CourseAndPlan;

/*
 * Caches the current course and purchase status so that they survive
 * configuration changes such as screen rotations.
 */
public class PageViewModel extends ViewModel {

  private final MutableLiveData<CourseAndPlan> currCourse =
    new MutableLiveData<>();

  private final MutableLiveData<Boolean> purchaseStatus =
    new MutableLiveData<>();

  public void setCurrCourse(CourseAndPlan input) {
    // setValue must run on the main thread. Use postValue from background threads.
    currCourse.setValue(input);
  }

  public LiveData<CourseAndPlan> getCurrCourse() {
    return currCourse;
  }

  public void setPurchaseStatus(boolean input) {
    purchaseStatus.setValue(input);
  }

  /**
   * This holds null until setPurchaseStatus is first called.
   */
  public LiveData<Boolean> getPurchaseStatus() {
    return purchaseStatus;
  }
}
