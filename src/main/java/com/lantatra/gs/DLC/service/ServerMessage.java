package com.lantatra.gs.DLC.service;

//
//  Messages to the server
//  From the client
//

public class ServerMessage {
    /**
     * The "what" code for a bundle carrying "filesPriorityMap".
     */
    public final static int MSG_PRIORITY_FILE = 1;
}
