// Stand-in for the popinfo push SDK's exception.InvalidArgumentException (not served): a link the SDK can't open.
package jp.iridge.popinfo.sdk.exception

class InvalidArgumentException(message: String) : Exception(message)
