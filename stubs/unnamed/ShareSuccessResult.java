// Stand-in for the Facebook SDK: the result of a successful link share.
package unnamed;

public class ShareSuccessResult {
}
