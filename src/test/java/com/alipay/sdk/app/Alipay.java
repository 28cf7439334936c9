package com.alipay.sdk.app;

/** Tests alone set the billing stand-in to paid. */
public final class Alipay {
    private Alipay() {
    }

    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }
}
