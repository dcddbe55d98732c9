/*
 * Holds the outcome of one request: a numeric result code, an optional payload, an exception, an
 * attempt count and an error code. A new instance reads as RESULT_NO_RESULT until setResultCode is
 * called. Everything is package-private, so only classes in this package fill it in.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.elmelia.ads.lw.LVDOConstants;

class RequestResult {
    static final int RESULT_SUCCESS = 0;
    static final int RESULT_NO_RESULT = 4;
    /**
     * Starts as RESULT_NO_RESULT rather than success, so a result nobody has set never reads as
     * successful.
     */
    private int resultCode = RESULT_NO_RESULT;
    private Object data = null;
    private Exception exception = null;
    private int attempts = 0;
    private LVDOConstants.LVDOErrorCode errorCode = null;

    int getAttempts() {
        return attempts;
    }

    void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    int getResultCode() {
        return resultCode;
    }

    void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    Object getData() {
        return data;
    }

    void setData(Object data) {
        this.data = data;
    }

    void setException(Exception exception) {
        this.exception = exception;
    }

    LVDOConstants.LVDOErrorCode getErrorCode() {
        return this.errorCode;
    }

    void setErrorCode(LVDOConstants.LVDOErrorCode code) {
        errorCode = code;
    }

    /**
     * Only the result code appears in the text; the payload, attempt count and error code are left
     * out.
     */
    @Override
    public String toString() {
        String s;
        switch (resultCode) {
            case RESULT_SUCCESS:
                s = "WebServiceResult:SUCCESS";
                break;
            // Codes 1, 2, 3 and 5 have no constants here and are named only in these labels. Any
            // value outside 0 to 5 prints as UNDEFINED.
            case 5:
                s = "WebServiceResult:ERROR_NETWORK_FAILED";
                break;
            case 1:
                s = "WebServiceResult:ERROR_NETWORK_TIMEOUT";
                break;
            case 3:
                s = "WebServiceResult:ERROR_NETWORK_NOT_AVAILABLE";
                break;
            case 2:
                s = "WebServiceResult:ERROR";
                break;
            case RESULT_NO_RESULT:
                s = "WebServiceResult:NO_RESULT";
                break;
            default:
                s = "WebServiceResult:UNDEFINED";
                break;
        }

        return s;
    }
}
