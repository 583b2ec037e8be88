/*
 * Callback receiving a date, day type, weekday name and an int working flag.
 */
package app.callback;

public interface DetailsListener
{
    void onDetailsSubmitted(String date, String dayType, String weekdayName, int isWorking);
}
