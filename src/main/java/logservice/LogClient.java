package logservice;

import gmsbase.BaseClient;

/** A client of the Play services logging API; its service is a LogService. */
public interface LogClient extends BaseClient {
}
