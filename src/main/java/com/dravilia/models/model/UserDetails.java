/*
 * Carries a user's image URL and totals for courses and lectures, plus a nested CurrentUser with
 * an id, a free-trial flag and question counts. Every field in both classes is read through
 * getters only.
 */
package com.dravilia.models.model;

public class UserDetails {

        String imageUrl;
        int totalCourses;
        int totalLectures;

        CurrentUser currentUser;

        public String getImageUrl() {
                return imageUrl;
        }

        public int getTotalCourses() {
                return totalCourses;
        }

        public int getTotalLectures() {
                return totalLectures;
        }

        public CurrentUser getCurrentUser() {
                return currentUser;
        }

        /**
         * Static nested class whose three question counts are independent ints; no method here
         * adds them together or derives one from another.
         */
        public static class CurrentUser {
                String _id;
                boolean usedFreeTrial;
                int attemptedQuestions;
                int availableExtraQuestions;
                int availableQuestions;

                public String getId() {
                        return _id;
                }

                public int getAttemptedQuestions() {
                        return attemptedQuestions;
                }

                public int getAvailableExtraQuestions() {
                        return availableExtraQuestions;
                }

                public int getAvailableQuestions() {
                        return availableQuestions;
                }

                public boolean isUsedFreeTrial() {
                        return usedFreeTrial;
                }
        }
}
