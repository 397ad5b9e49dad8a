package controller;

import requests.Request;

/** Runs one request at a time; pending is the callback of the one running. */
public class Controller {
    public Request.Callback pending;

    public boolean isBusy() {
        return pending != null;
    }
}
