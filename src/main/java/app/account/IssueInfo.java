/*
 * Read-only description of one issue: id, issue date, title and whether it is free.
 */
package app.account;

import java.util.Date;

public interface IssueInfo {
    String getCid();

    Date getIssueDate();

    String getTitle();

    boolean isFree();
}
