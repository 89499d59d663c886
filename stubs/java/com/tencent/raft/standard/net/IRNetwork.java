// Stand-in for Tencent RAFT's network interface (com.tencent.raft.standard, not served): the network
// a RAFT component is given, and the result of a request or download.
package com.tencent.raft.standard.net;

public interface IRNetwork {

    class ResultInfo {
        public enum ErrorType { SUCCESS, HTTP_ERROR, NETWORK_ERROR, CANCELLED, OTHER_ERROR }

        public ErrorType errorType = ErrorType.SUCCESS;
        public int errorCode;
        public String errorMessage;

        public ErrorType getErrorType() {
            return errorType;
        }

        public void setErrorType(ErrorType errorType) {
            this.errorType = errorType;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public boolean isSuccess() {
            return errorType == ErrorType.SUCCESS;
        }
    }
}
