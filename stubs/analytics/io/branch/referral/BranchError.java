// Stand-in for the Branch SDK's io.branch.referral.BranchError; the stand-in never reports one.
package io.branch.referral;

public class BranchError {
}
