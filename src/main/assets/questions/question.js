// Placeholder question page: shows its number (from the file name q<N>.html) and the page language,
// and offers a right and a wrong answer that call the app's Android bridge.
document.addEventListener("DOMContentLoaded", function () {
    var number = location.pathname.replace(/.*q(\d+)\.html$/, "$1");
    var lang = new URLSearchParams(location.search).get("lang") || "";
    document.body.innerHTML =
        "<h1>Question " + number + "</h1><p>" + lang + "</p>" +
        "<button onclick=\"Android.onQuestionComplete()\">Right answer</button> " +
        "<button onclick=\"Android.onWrongClick()\">Wrong answer</button>";
});

// Question 21 is solved by turning the device to the right; the app then calls this.
function onRightLevelComplete() {
    Android.onQuestionComplete();
}
