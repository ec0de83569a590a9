/*
 * Holds one show hour as text, together with a passed flag and a ticket-link string.
 */
package com.mitetor.cine35mm.Model.ShowTimes;

public class ShowTimeHourModel
{
    private String Hour;
    /**
     * This is a primitive boolean, so an unset hour reads as not passed. The flag is stored as
     * given and never computed from Hour.
     */
    private boolean Passed;
    private String TicketIntegrationUrl;

    public String getHour() {
        return Hour;
    }

    public void setHour(String hour) {
        Hour = hour;
    }

    public boolean isPassed() {
        return Passed;
    }

    public void setPassed(boolean passed) {
        Passed = passed;
    }

    public String getTicketIntegrationUrl() {
        return TicketIntegrationUrl;
    }

    public void setTicketIntegrationUrl(String ticketIntegrationUrl) {
        TicketIntegrationUrl = ticketIntegrationUrl;
    }
}
