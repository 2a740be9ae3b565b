// Stand-in for the QQ SDK's UiError (no registry serves it): an error QQ answers with.
package com.tencent.tauth;

public class UiError {
}
